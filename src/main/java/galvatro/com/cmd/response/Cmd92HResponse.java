/*
 * Carries four single-length integer fields of a reply, in the order channel number, channel type,
 * result code and video status, a declared total of 4. All are primitives that default to 0, and
 * equals, hashCode and toString use every one of them.
 */
package galvatro.com.cmd.response;

import galvatro.com.cmd.annotation.CmdField;

public class Cmd92HResponse {

    @CmdField(order = 1, length = 1)
    private int channelNo;

    @CmdField(order = 2, length = 1)
    private int channelType;

    /**
     * Stored as set; no method of this class interprets its value.
     */
    @CmdField(order = 3, length = 1)
    private int resultCode;    //结果码

    @CmdField(order = 4, length = 1)
    private int videoStatus;    //视频状态

    public int getChannelNo() {
        return channelNo;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Cmd92HResponse)) return false;
        Cmd92HResponse other = (Cmd92HResponse) o;
        if (!other.canEqual(this)) return false;
        if (this.getChannelNo() != other.getChannelNo()) return false;
        if (this.getChannelType() != other.getChannelType()) return false;
        if (this.getResultCode() != other.getResultCode()) return false;
        // Fields are compared in declaration order, and the first difference ends the check.
        if (this.getVideoStatus() != other.getVideoStatus()) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof Cmd92HResponse;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getChannelNo();
        result = result * PRIME + this.getChannelType();
        result = result * PRIME + this.getResultCode();
        // Worked example: channelNo 1, channelType 2, resultCode 0, videoStatus 1 gives 60, then
        // 3542, then 208978, then 208978*59+1=12329703.
        result = result * PRIME + this.getVideoStatus();
        return result;
    }

    @Override
    public String toString() {
        return "Cmd92HResponse(channelNo=" + this.getChannelNo() + ", channelType=" + this.getChannelType() + ", resultCode=" + this.getResultCode() + ", videoStatus=" + this.getVideoStatus() + ")";
    }
}
