/*
 * Holds one decoded response as a mutable bean of five CmdField-annotated fields, whose list is
 * annotated with ComSecurityInfoF and ComSecurityInfoS as element classes. Fields are written
 * through setters and read through getters, none of which validate. equals, canEqual and hashCode
 * share one field set, so equal objects always produce equal hash codes.
 */
package galvatro.com.cmd.response;

import java.util.List;

import galvatro.com.cmd.annotation.CmdField;

public class Cmd2CHResponse {


    @CmdField(order = 1, length = 4)
    private String cipherTextAuthentication;

    @CmdField(order = 2, length = 1)
    private int frameIdentification;

    /**
     * The listLengthField attribute names the list field as a string literal, so the compiler will
     * not flag a mismatch after a rename.
     */
    @CmdField(order = 3, length = 1, listLengthField = "list")
    private int packageNum;

    @CmdField(order = 4, length = 1)
    private int functionTag;


    /**
     * The Object element type means any entry must be type-checked before use, since both listed
     * classes can share one list.
     */
    @CmdField(order = 5, parent = true, listClass = {ComSecurityInfoF.class, ComSecurityInfoS.class})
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
     * Returns the field directly, so the caller and this object share the same list.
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
     * Returns false as soon as an int differs, and only then runs the null-safe comparisons of the
     * string and of the list in element order.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Cmd2CHResponse)) return false;
        final Cmd2CHResponse other = (Cmd2CHResponse) o;
        // Calling canEqual on the other object keeps equality symmetric across subclasses that
        // override it.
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
        return other instanceof Cmd2CHResponse;
    }

    /**
     * With packageNum 1, other ints 0 and both references null, result moves 59, 3482, 205438,
     * 12120885, then 715132258; each step multiplies by 59 and a null adds 43, and overflow just
     * wraps.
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

    /**
     * String concatenation prints null references as null and the list through its own toString.
     */
    @Override
    public String toString() {
        return "Cmd2CHResponse(cipherTextAuthentication=" + this.getCipherTextAuthentication() + ", frameIdentification=" + this.getFrameIdentification() + ", packageNum=" + this.getPackageNum() + ", functionTag=" + this.getFunctionTag() + ", list=" + this.getList() + ")";
    }
}
