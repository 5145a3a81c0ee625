/*
 * Represents one entry of the list carried by Cmd8BHResponse: three fields, each declared with
 * length 1, in the order hour, minute, preset. Equality and hashing use all three values.
 */
package galvatro.com.cmd.response;

import galvatro.com.cmd.annotation.CmdField;

public class Cmd8BHResponseDetail {

    @CmdField(order = 1, length = 1)
    private int hour;    //触发小时

    @CmdField(order = 2, length = 1)
    private int minute;    //触发分

    @CmdField(order = 3, length = 1)
    private int preset;

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getPreset() {
        return preset;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setPreset(int preset) {
        this.preset = preset;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Cmd8BHResponseDetail)) return false;
        Cmd8BHResponseDetail other = (Cmd8BHResponseDetail) o;
        // Only plain ints are compared, and the first mismatch returns false without checking the
        // rest.
        if (!other.canEqual(this)) return false;
        if (this.getHour() != other.getHour()) return false;
        if (this.getMinute() != other.getMinute()) return false;
        if (this.getPreset() != other.getPreset()) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof Cmd8BHResponseDetail;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Worked example: hour 1, minute 2, preset 3 gives 1*59+1=60, then 60*59+2=3542, then
        // 3542*59+3=208981. Swapping hour and minute gives 212403 instead, because each field is
        // multiplied in at a different power of 59.
        result = result * PRIME + this.getHour();
        result = result * PRIME + this.getMinute();
        result = result * PRIME + this.getPreset();
        return result;
    }

    @Override
    public String toString() {
        return "Cmd8BHResponseDetail(hour=" + this.getHour() + ", minute=" + this.getMinute() + ", preset=" + this.getPreset() + ")";
    }
}
