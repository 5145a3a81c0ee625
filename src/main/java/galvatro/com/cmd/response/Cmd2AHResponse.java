/*
 * Holds one decoded response as a mutable bean with four CmdField-annotated fields, the last being
 * a list whose annotation names TowerTiltInfoF and TowerTiltInfoS as element classes. Values are
 * set and read only through plain accessors without checks. equals, canEqual and hashCode all use
 * the same four fields.
 */
package galvatro.com.cmd.response;

import java.util.List;

import galvatro.com.cmd.annotation.CmdField;

public class Cmd2AHResponse {


    @CmdField(order = 1, length = 4)
    private String cipherTextAuthentication;

    @CmdField(order = 2, length = 1)
    private int frameIdentification;

    /**
     * listLengthField refers to the list field by its name as a string, so the two names must
     * change together.
     */
    @CmdField(order = 3, length = 1, listLengthField = "list")
    private int packageNum;


    /**
     * Unlike some sibling responses, no functionTag field sits between packageNum and the list, so
     * the list takes order 4.
     */
    @CmdField(order = 4, parent = true, listClass = {TowerTiltInfoF.class, TowerTiltInfoS.class})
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

    /**
     * Returns the live list, so caller edits show up in equals and hashCode results.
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

    public void setList(List<Object> list) {
        this.list = list;
    }

    /**
     * Ints are checked with != before the null-safe comparisons of the string and the list, whose
     * equality depends on element order and the elements' own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Cmd2AHResponse)) return false;
        final Cmd2AHResponse other = (Cmd2AHResponse) o;
        // Delegating to the other side's canEqual keeps a.equals(b) and b.equals(a) in agreement
        // when subclasses override canEqual.
        if (!other.canEqual(this)) return false;
        if (this.getFrameIdentification() != other.getFrameIdentification()) return false;
        if (this.getPackageNum() != other.getPackageNum()) return false;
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
        return other instanceof Cmd2AHResponse;
    }

    /**
     * With both ints 0 and both references null, result goes 59, 3481, 205422, then 12119941,
     * since each step multiplies by 59 and a null adds 43.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getFrameIdentification();
        result = result * PRIME + this.getPackageNum();
        final Object $cipherTextAuthentication = this.getCipherTextAuthentication();
        result = result * PRIME + ($cipherTextAuthentication == null ? 43 : $cipherTextAuthentication.hashCode());
        final Object $list = this.getList();
        result = result * PRIME + ($list == null ? 43 : $list.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Cmd2AHResponse(cipherTextAuthentication=" + this.getCipherTextAuthentication() + ", frameIdentification=" + this.getFrameIdentification() + ", packageNum=" + this.getPackageNum() + ", list=" + this.getList() + ")";
    }
}
