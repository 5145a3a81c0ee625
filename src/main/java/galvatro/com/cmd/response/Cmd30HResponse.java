/*
 * Holds one decoded response as a mutable bean of five CmdField-annotated fields, with a
 * deviceStatus field where several sibling responses carry a function tag and a list annotated
 * with DeviceFaultInfoF and DeviceFaultInfoS as element classes. Setters and getters store and
 * return values without checks. equals, canEqual and hashCode all cover the same fields, so equal
 * objects hash alike.
 */
package galvatro.com.cmd.response;

import java.util.List;

import galvatro.com.cmd.annotation.CmdField;

public class Cmd30HResponse {


    @CmdField(order = 1, length = 4)
    private String cipherTextAuthentication;

    @CmdField(order = 2, length = 1)
    private int frameIdentification;

    /**
     * The listLengthField string must match the list field's name, since the link is made by name
     * and not checked by the compiler.
     */
    @CmdField(order = 3, length = 1, listLengthField = "list")
    private int packageNum;

    @CmdField(order = 4, length = 1)
    private int deviceStatus;


    /**
     * As Object entries, the items need a class check before they are cast to either listed type.
     */
    @CmdField(order = 5, parent = true, listClass = {DeviceFaultInfoF.class, DeviceFaultInfoS.class})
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

    public int getDeviceStatus() {
        return this.deviceStatus;
    }

    /**
     * Returns the list itself, so modifying it changes this object's equality and hash.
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

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }

    /**
     * deviceStatus is compared with the other ints by != before the null-safe string and list
     * comparisons, and the list compares in element order.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Cmd30HResponse)) return false;
        final Cmd30HResponse other = (Cmd30HResponse) o;
        // The reversed canEqual call keeps equality symmetric when a subclass narrows canEqual.
        if (!other.canEqual(this)) return false;
        if (this.getFrameIdentification() != other.getFrameIdentification()) return false;
        if (this.getPackageNum() != other.getPackageNum()) return false;
        if (this.getDeviceStatus() != other.getDeviceStatus()) return false;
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
        return other instanceof Cmd30HResponse;
    }

    /**
     * With deviceStatus 1, the other ints 0 and both references null, result goes 59, 3481,
     * 205380, 12117463, then 714930360, multiplying by 59 each step and adding 43 for a null.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getFrameIdentification();
        result = result * PRIME + this.getPackageNum();
        result = result * PRIME + this.getDeviceStatus();
        final Object $cipherTextAuthentication = this.getCipherTextAuthentication();
        result = result * PRIME + ($cipherTextAuthentication == null ? 43 : $cipherTextAuthentication.hashCode());
        final Object $list = this.getList();
        result = result * PRIME + ($list == null ? 43 : $list.hashCode());
        return result;
    }

    /**
     * Null fields print as null, and the list prints through its own toString.
     */
    @Override
    public String toString() {
        return "Cmd30HResponse(cipherTextAuthentication=" + this.getCipherTextAuthentication() + ", frameIdentification=" + this.getFrameIdentification() + ", packageNum=" + this.getPackageNum() + ", deviceStatus=" + this.getDeviceStatus() + ", list=" + this.getList() + ")";
    }
}
