/*
 * Carries eight integer settings of one channel in a reply, declared in order with lengths 1, 1,
 * 1, 1, 1, 2, 1 and 1, a total of 9. Every field is a primitive int, so an unset instance holds
 * zeros rather than nulls. equals, hashCode and toString cover all eight fields, always through
 * the getters.
 */
package galvatro.com.cmd.response;

import galvatro.com.cmd.annotation.CmdField;

public class Cmd8DHResponse {

    @CmdField(order = 1, length = 1)
    private int channelNo;    // 通道号

    @CmdField(order = 2, length = 1)
    private int channelType;    //通道类型

    @CmdField(order = 3, length = 1)
    private int frameRate;    //帧率

    @CmdField(order = 4, length = 1)
    private int IFrameInterval;    //I 帧间隔

    @CmdField(order = 5, length = 1)
    private int codeType;

    /**
     * The only member declared with length 2; setBitRate stores any int without a range check, so
     * a value wider than the declared length is not caught in this class.
     */
    @CmdField(order = 6, length = 2)
    private int bitRate;    //码流大小

    @CmdField(order = 7, length = 1)
    private int bitRateType;    //码流类型

    @CmdField(order = 8, length = 1)
    private int resolutionRate;    //分辨率

    public int getChannelNo() {
        return channelNo;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getIFrameInterval() {
        return IFrameInterval;
    }

    public int getCodeType() {
        return codeType;
    }

    public int getBitRate() {
        return bitRate;
    }

    public int getBitRateType() {
        return bitRateType;
    }

    public int getResolutionRate() {
        return resolutionRate;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setIFrameInterval(int IFrameInterval) {
        this.IFrameInterval = IFrameInterval;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public void setBitRateType(int bitRateType) {
        this.bitRateType = bitRateType;
    }

    public void setResolutionRate(int resolutionRate) {
        this.resolutionRate = resolutionRate;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Cmd8DHResponse)) return false;
        Cmd8DHResponse other = (Cmd8DHResponse) o;
        // Calling canEqual on the other object rejects a subclass that overrides canEqual, so
        // a.equals(b) and b.equals(a) give the same answer.
        if (!other.canEqual(this)) return false;
        if (this.getChannelNo() != other.getChannelNo()) return false;
        if (this.getChannelType() != other.getChannelType()) return false;
        if (this.getFrameRate() != other.getFrameRate()) return false;
        if (this.getIFrameInterval() != other.getIFrameInterval()) return false;
        if (this.getCodeType() != other.getCodeType()) return false;
        if (this.getBitRate() != other.getBitRate()) return false;
        if (this.getBitRateType() != other.getBitRateType()) return false;
        // All eight comparisons are on primitives, so unlike the reference fields in the
        // neighbouring reply classes no null handling is needed.
        if (this.getResolutionRate() != other.getResolutionRate()) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof Cmd8DHResponse;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getChannelNo();
        result = result * PRIME + this.getChannelType();
        result = result * PRIME + this.getFrameRate();
        result = result * PRIME + this.getIFrameInterval();
        result = result * PRIME + this.getCodeType();
        result = result * PRIME + this.getBitRate();
        result = result * PRIME + this.getBitRateType();
        // Each of the eight fields is folded in as result*59+value. With every field 0 the result
        // is 59^8, which overflows int and wraps to -1609344031; the result is still deterministic
        // and consistent with equals.
        result = result * PRIME + this.getResolutionRate();
        return result;
    }

    @Override
    public String toString() {
        return "Cmd8DHResponse(channelNo=" + this.getChannelNo() + ", channelType=" + this.getChannelType() + ", frameRate=" + this.getFrameRate() + ", IFrameInterval=" + this.getIFrameInterval() + ", codeType=" + this.getCodeType() + ", bitRate=" + this.getBitRate() + ", bitRateType=" + this.getBitRateType() + ", resolutionRate=" + this.getResolutionRate() + ")";
    }
}
