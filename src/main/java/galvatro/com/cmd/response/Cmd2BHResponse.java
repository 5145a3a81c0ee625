/*
 * Holds one decoded response as a mutable bean whose five fields carry CmdField order and length
 * values, with the list annotated to hold WireAeolianVibrationInfoF or WireAeolianVibrationInfoS
 * entries. Setters store values as given and getters return them unchanged. equals and hashCode
 * agree because both walk the same fields, ints first and then the nullable string and list.
 */
package galvatro.com.cmd.response;

import java.util.List;

import galvatro.com.cmd.annotation.CmdField;

public class Cmd2BHResponse {


    @CmdField(order = 1, length = 4)
    private String cipherTextAuthentication;

    @CmdField(order = 2, length = 1)
    private int frameIdentification;

    /**
     * The string "list" in listLengthField must match the list field's name, so rename both or
     * neither.
     */
    @CmdField(order = 3, length = 1, listLengthField = "list")
    private int packageNum;

    @CmdField(order = 4, length = 1)
    private int functionTag;


    /**
     * Entries are typed as Object, so code reading them has to test which class each one is before
     * casting.
     */
    @CmdField(order = 5, parent = true, listClass = {WireAeolianVibrationInfoF.class, WireAeolianVibrationInfoS.class})
    private List<Object> list;


    public String getCipherTextAuthentication() {
        return this.cipherTextAuthentication;
    }

    public int getFrameIdentification() {
        return this.frameIdentification;
    }

    public int getPackageNum() {
        return this.packageNum;
    }

    public int getFunctionTag() {
        return this.functionTag;
    }

    /**
     * Hands out the stored list, not a copy, so changing it changes how this object compares and
     * hashes.
     */
    public List<Object> getList() {
        return this.list;
    }

    public void setCipherTextAuthentication(String cipherTextAuthentication) {
        this.cipherTextAuthentication = cipherTextAuthentication;
    }

    public void setFrameIdentification(int frameIdentification) {
        this.frameIdentification = frameIdentification;
    }

    public void setPackageNum(int packageNum) {
        this.packageNum = packageNum;
    }

    public void setFunctionTag(int functionTag) {
        this.functionTag = functionTag;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }

    /**
     * A null cipherTextAuthentication or list equals only another null, and a non-null list is
     * compared with List.equals in element order.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Cmd2BHResponse)) return false;
        final Cmd2BHResponse other = (Cmd2BHResponse) o;
        // The reversed canEqual call makes equality fail whenever the other object's class
        // declines to compare with this one, which keeps the relation symmetric.
        if (!other.canEqual(this)) return false;
        if (this.getFrameIdentification() != other.getFrameIdentification()) return false;
        if (this.getPackageNum() != other.getPackageNum()) return false;
        if (this.getFunctionTag() != other.getFunctionTag()) return false;
        final Object this$cipherTextAuthentication = this.getCipherTextAuthentication();
        final Object other$cipherTextAuthentication = other.getCipherTextAuthentication();
        if (this$cipherTextAuthentication == null ? other$cipherTextAuthentication != null : !this$cipherTextAuthentication.equals(other$cipherTextAuthentication))
            return false;
        final Object this$list = this.getList();
        final Object other$list = other.getList();
        if (this$list == null ? other$list != null : !this$list.equals(other$list)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof Cmd2BHResponse;
    }

    /**
     * Each field is added after multiplying the running result by 59, and null adds 43; with
     * frameIdentification 1, other ints 0 and both references null, the steps give 60, 3540,
     * 208860, 12322783, then 727044240.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getFrameIdentification();
        result = result * PRIME + this.getPackageNum();
        result = result * PRIME + this.getFunctionTag();
        final Object $cipherTextAuthentication = this.getCipherTextAuthentication();
        result = result * PRIME + ($cipherTextAuthentication == null ? 43 : $cipherTextAuthentication.hashCode());
        final Object $list = this.getList();
        result = result * PRIME + ($list == null ? 43 : $list.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Cmd2BHResponse(cipherTextAuthentication=" + this.getCipherTextAuthentication() + ", frameIdentification=" + this.getFrameIdentification() + ", packageNum=" + this.getPackageNum() + ", functionTag=" + this.getFunctionTag() + ", list=" + this.getList() + ")";
    }
}
