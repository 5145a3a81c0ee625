/*
 * Holds one decoded response as a mutable bean whose four fields carry CmdField order and length
 * values, with the list annotated to hold WildfirePoliceInfoF or WildfirePoliceInfoS entries.
 * Accessors store and return values without checks. equals, canEqual and hashCode all use the same
 * four fields.
 */
package galvatro.com.cmd.response;

import java.util.List;

import galvatro.com.cmd.annotation.CmdField;

public class Cmd2DHResponse {


    @CmdField(order = 1, length = 4)
    private String cipherTextAuthentication;

    @CmdField(order = 2, length = 1)
    private int frameIdentification;

    /**
     * listLengthField refers to the list field by name in a string, so the two must stay in step.
     */
    @CmdField(order = 3, length = 1, listLengthField = "list")
    private int packageNum;


    /**
     * With no functionTag field here, the list follows packageNum directly at order 4.
     */
    @CmdField(order = 4, parent = true, listClass = {WildfirePoliceInfoF.class, WildfirePoliceInfoS.class})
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
     * Returns the stored list itself, so outside edits change this object's equality and hash.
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
     * Ints are compared with != first; the string and the list then compare null-safely, the list
     * element by element in order.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Cmd2DHResponse)) return false;
        final Cmd2DHResponse other = (Cmd2DHResponse) o;
        // The other object's canEqual must also accept this one, which keeps equality symmetric
        // for subclasses.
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
        return other instanceof Cmd2DHResponse;
    }

    /**
     * For both ints 0 and both references null, result goes 59, 3481, 205422, then 12119941,
     * multiplying by 59 each step and adding 43 for a null.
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
        return "Cmd2DHResponse(cipherTextAuthentication=" + this.getCipherTextAuthentication() + ", frameIdentification=" + this.getFrameIdentification() + ", packageNum=" + this.getPackageNum() + ", list=" + this.getList() + ")";
    }
}
