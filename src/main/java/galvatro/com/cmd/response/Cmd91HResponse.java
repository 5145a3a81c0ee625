/*
 * Represents a reply with a channel number, a channel type, a result code, a count and a list
 * whose element type, Cmd90HRequestDetail, is imported from the request package. The count carries
 * lastArrayLength and the list declares no length. All five fields take part in equals, hashCode
 * and toString.
 */
package galvatro.com.cmd.response;

import java.util.List;

import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.request.Cmd90HRequestDetail;

public class Cmd91HResponse {

    @CmdField(order = 1, length = 1)
    private int channelNo;

    @CmdField(order = 2, length = 1)
    private int channelType;

    @CmdField(order = 3, length = 1)
    private int resultCode;

    /**
     * groupNum and details are set separately and never reconciled here, so equals treats two
     * replies with the same list but different counts as different.
     */
    @CmdField(order = 4, length = 1, lastArrayLength = true)
    private int groupNum;

    @CmdField(order = 5)
    private List<Cmd90HRequestDetail> details;

    public int getChannelNo() {
        return channelNo;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public List<Cmd90HRequestDetail> getDetails() {
        return details;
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

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public void setDetails(List<Cmd90HRequestDetail> details) {
        this.details = details;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Cmd91HResponse)) return false;
        Cmd91HResponse other = (Cmd91HResponse) o;
        // The other side's canEqual must also accept this instance, so a subclass that tightens
        // canEqual cannot make equality one-sided.
        if (!other.canEqual(this)) return false;
        if (this.getChannelNo() != other.getChannelNo()) return false;
        if (this.getChannelType() != other.getChannelType()) return false;
        if (this.getResultCode() != other.getResultCode()) return false;
        if (this.getGroupNum() != other.getGroupNum()) return false;
        Object this$details = this.getDetails();
        Object other$details = other.getDetails();
        // List.equals checks the size and then compares each element in order with
        // Cmd90HRequestDetail's equals, so element order matters.
        if (this$details == null ? other$details != null : !this$details.equals(other$details)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof Cmd91HResponse;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getChannelNo();
        result = result * PRIME + this.getChannelType();
        result = result * PRIME + this.getResultCode();
        result = result * PRIME + this.getGroupNum();
        Object $details = this.getDetails();
        // The list is folded in last: a null list contributes 43 and an empty list contributes 1
        // under the List contract.
        result = result * PRIME + ($details == null ? 43 : $details.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Cmd91HResponse(channelNo=" + this.getChannelNo() + ", channelType=" + this.getChannelType() + ", resultCode=" + this.getResultCode() + ", groupNum=" + this.getGroupNum() + ", details=" + this.getDetails() + ")";
    }
}
