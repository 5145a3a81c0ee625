/*
 * Holds an error reply of channel number, channel type and a two-length error code, and
 * getErrorString maps the code to a fixed Chinese message. Equality and hashing use only the three
 * stored fields.
 */
package galvatro.com.cmd.response;

import galvatro.com.cmd.annotation.CmdField;

public class Cmd93HErrorResponse {

    @CmdField(order = 1, length = 1)
    private int channelNo;

    @CmdField(order = 2, length = 1)
    private int channelType;

    /**
     * Declared with length 2, wider than the other two fields; getErrorString compares it against
     * 0x0001 and 0x0002.
     */
    @CmdField(order = 3, length = 2)
    private int errorCode;

    /**
     * Only codes 1 and 2 have messages, saying that capture is in progress and that transfer is in
     * progress. Every other code, 0 included, yields an empty string rather than null, so callers
     * can use the result without a null check.
     */
    public String getErrorString() {
        if (this.errorCode == 0x0001) {
            return "当前正在拍摄中";
        } else if (this.errorCode == 0x0002) {
            return "当前正在传输中";
        }
        return "";
    }

    public int getChannelNo() {
        return channelNo;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Cmd93HErrorResponse)) return false;
        Cmd93HErrorResponse other = (Cmd93HErrorResponse) o;
        if (!other.canEqual(this)) return false;
        if (this.getChannelNo() != other.getChannelNo()) return false;
        if (this.getChannelType() != other.getChannelType()) return false;
        // The message is derived from errorCode, so it needs no comparison of its own.
        if (this.getErrorCode() != other.getErrorCode()) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof Cmd93HErrorResponse;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getChannelNo();
        result = result * PRIME + this.getChannelType();
        result = result * PRIME + this.getErrorCode();
        return result;
    }

    @Override
    public String toString() {
        return "Cmd93HErrorResponse(channelNo=" + this.getChannelNo() + ", channelType=" + this.getChannelType() + ", errorCode=" + this.getErrorCode() + ")";
    }
}
