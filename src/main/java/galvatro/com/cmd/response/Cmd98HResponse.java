/*
 * Holds a reply of a channel number, a four-length raw byte array, start and end dates declared
 * with TIME_YEAR_SECOND over 6 each, and a two-length count, for declared lengths 1+4+6+6+2 = 19.
 * Because one field is kept as raw bytes, equals, hashCode and toString pass it through
 * java.util.Arrays so they work on its contents instead of the array reference. Both dates are
 * compared and hashed with explicit null handling.
 */
package galvatro.com.cmd.response;

import java.util.Arrays;
import java.util.Date;

import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

public class Cmd98HResponse {

    @CmdField(order = 1, length = 1)
    private int channelNo;

    /**
     * The getter hands back this same array and the setter keeps the caller's array, so changing
     * its bytes afterwards changes this object's equality and hash.
     */
    @CmdField(order = 2, length = 4)
    private byte[] videotapeType;

    @CmdField(order = 3, length = 6, type = CmdFieldType.TIME_YEAR_SECOND)
    private Date videotapeStartDate;

    /**
     * Nothing here checks that the end date is not before the start date.
     */
    @CmdField(order = 4, length = 6, type = CmdFieldType.TIME_YEAR_SECOND)
    private Date videotapeEndDate;

    @CmdField(order = 5, length = 2)
    private int fileNum;

    public int getChannelNo() {
        return channelNo;
    }

    public byte[] getVideotapeType() {
        return videotapeType;
    }

    public Date getVideotapeStartDate() {
        return videotapeStartDate;
    }

    public Date getVideotapeEndDate() {
        return videotapeEndDate;
    }

    public int getFileNum() {
        return fileNum;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setVideotapeType(byte[] videotapeType) {
        this.videotapeType = videotapeType;
    }

    public void setVideotapeStartDate(Date videotapeStartDate) {
        this.videotapeStartDate = videotapeStartDate;
    }

    public void setVideotapeEndDate(Date videotapeEndDate) {
        this.videotapeEndDate = videotapeEndDate;
    }

    public void setFileNum(int fileNum) {
        this.fileNum = fileNum;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Cmd98HResponse)) return false;
        Cmd98HResponse other = (Cmd98HResponse) o;
        if (!other.canEqual(this)) return false;
        if (this.getChannelNo() != other.getChannelNo()) return false;
        if (this.getFileNum() != other.getFileNum()) return false;
        // Arrays.equals compares the lengths and then each byte, and treats two null arrays as
        // equal, so contents decide rather than identity.
        if (!Arrays.equals(this.getVideotapeType(), other.getVideotapeType())) return false;
        Object this$videotapeStartDate = this.getVideotapeStartDate();
        Object other$videotapeStartDate = other.getVideotapeStartDate();
        if (this$videotapeStartDate == null ? other$videotapeStartDate != null : !this$videotapeStartDate.equals(other$videotapeStartDate))
            return false;
        Object this$videotapeEndDate = this.getVideotapeEndDate();
        Object other$videotapeEndDate = other.getVideotapeEndDate();
        if (this$videotapeEndDate == null ? other$videotapeEndDate != null : !this$videotapeEndDate.equals(other$videotapeEndDate))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof Cmd98HResponse;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getChannelNo();
        result = result * PRIME + this.getFileNum();
        // Arrays.hashCode gives 0 for a null array, unlike the 43 used for null dates, and agrees
        // with Arrays.equals, so equal contents hash alike.
        result = result * PRIME + Arrays.hashCode(this.getVideotapeType());
        Object $videotapeStartDate = this.getVideotapeStartDate();
        result = result * PRIME + ($videotapeStartDate == null ? 43 : $videotapeStartDate.hashCode());
        Object $videotapeEndDate = this.getVideotapeEndDate();
        result = result * PRIME + ($videotapeEndDate == null ? 43 : $videotapeEndDate.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the byte values, for example [1, 2, 3, 4], instead of the
        // identity string that Object.toString would give for the array.
        return "Cmd98HResponse(channelNo=" + this.getChannelNo() + ", videotapeType=" + Arrays.toString(this.getVideotapeType()) + ", videotapeStartDate=" + this.getVideotapeStartDate() + ", videotapeEndDate=" + this.getVideotapeEndDate() + ", fileNum=" + this.getFileNum() + ")";
    }
}
