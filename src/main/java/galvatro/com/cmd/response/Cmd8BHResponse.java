/*
 * Models a reply made of a channel number, a count and a list of Cmd8BHResponseDetail entries; the
 * count carries lastArrayLength, and the list after it declares no length of its own. Equality and
 * hashing cover all three fields, the list through its own equals and hashCode, which compare
 * entries one by one with Cmd8BHResponseDetail.equals.
 */
package galvatro.com.cmd.response;

import java.util.List;

import galvatro.com.cmd.annotation.CmdField;

public class Cmd8BHResponse {

    @CmdField(order = 1, length = 1)
    private int channelNo;

    /**
     * groupNum is stored separately from details and nothing in this class keeps it equal to the
     * list size, so a caller that sets one has to set the other to match.
     */
    @CmdField(order = 2, length = 1, lastArrayLength = true)
    private int groupNum;

    @CmdField(order = 3)
    private List<Cmd8BHResponseDetail> details;

    public int getChannelNo() {
        return channelNo;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public List<Cmd8BHResponseDetail> getDetails() {
        return details;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public void setDetails(List<Cmd8BHResponseDetail> details) {
        this.details = details;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Cmd8BHResponse)) return false;
        Cmd8BHResponse other = (Cmd8BHResponse) o;
        if (!other.canEqual(this)) return false;
        if (this.getChannelNo() != other.getChannelNo()) return false;
        if (this.getGroupNum() != other.getGroupNum()) return false;
        Object this$details = this.getDetails();
        Object other$details = other.getDetails();
        if (this$details == null ? other$details != null : !this$details.equals(other$details)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof Cmd8BHResponse;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getChannelNo();
        result = result * PRIME + this.getGroupNum();
        Object $details = this.getDetails();
        // A null list hashes as 43, while an empty list hashes as 1 under the List contract, so
        // the two differ here and also in equals.
        result = result * PRIME + ($details == null ? 43 : $details.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Cmd8BHResponse(channelNo=" + this.getChannelNo() + ", groupNum=" + this.getGroupNum() + ", details=" + this.getDetails() + ")";
    }
}
