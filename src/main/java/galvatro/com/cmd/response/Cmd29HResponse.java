/*
 * Holds one decoded response as a mutable bean whose fields carry CmdField annotations with an
 * order and a length, while the list field names two element classes, GallopingAmplitudeFreF and
 * GallopingAmplitudeFreS. Callers fill it through the setters and read it back through the
 * getters, and no method checks values or ranges. equals, canEqual and hashCode cover the same
 * five fields, so instances with equal field values compare equal and hash alike.
 */
package galvatro.com.cmd.response;

import java.util.List;

import galvatro.com.cmd.annotation.CmdField;

public class Cmd29HResponse {


    @CmdField(order = 1, length = 4)
    private String cipherTextAuthentication;

    @CmdField(order = 2, length = 1)
    private int frameIdentification;

    /**
     * The listLengthField attribute points at the list field by its name as a string, so renaming
     * list without changing this string breaks that link.
     */
    @CmdField(order = 3, length = 1, listLengthField = "list")
    private int packageNum;

    @CmdField(order = 4, length = 1)
    private int functionTag;


    /**
     * The declared element type is Object, so entries may be either listed class or anything a
     * caller passes to setList, and readers must check and cast each entry.
     */
    @CmdField(order = 5, parent = true, listClass = {GallopingAmplitudeFreF.class, GallopingAmplitudeFreS.class})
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
     * Returns the stored list itself rather than a copy, so a caller that changes it also changes
     * this object's equality and hash code.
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
     * The int fields are compared first with != and return early, then cipherTextAuthentication
     * and list are compared null-safely; list equality follows List.equals, element by element in
     * order, using each element's own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Cmd29HResponse)) return false;
        final Cmd29HResponse other = (Cmd29HResponse) o;
        // Asking the other object's canEqual keeps equality symmetric if a subclass overrides
        // canEqual to reject plain instances.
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
        return other instanceof Cmd29HResponse;
    }

    /**
     * Folds each field in by multiplying by 59 and adding, with null adding 43; all ints 0 and
     * both references null gives 59, 3481, 205379, 12117404, then 714926879, and larger values
     * wrap the int silently.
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
        return "Cmd29HResponse(cipherTextAuthentication=" + this.getCipherTextAuthentication() + ", frameIdentification=" + this.getFrameIdentification() + ", packageNum=" + this.getPackageNum() + ", functionTag=" + this.getFunctionTag() + ", list=" + this.getList() + ")";
    }
}
