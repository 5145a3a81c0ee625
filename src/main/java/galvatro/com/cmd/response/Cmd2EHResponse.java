/*
 * Holds one decoded response as a mutable bean whose numeric fields are boxed Integer, so each can
 * be null until set, beside a list annotated with GaleWavePoliceInfoF and GaleWavePoliceInfoS as
 * element classes. Accessors pass values through unchanged without checks. equals, canEqual and
 * hashCode cover the same five fields and treat every one of them as possibly null.
 */
package galvatro.com.cmd.response;

import java.util.List;

import galvatro.com.cmd.annotation.CmdField;

public class Cmd2EHResponse {


    @CmdField(order = 1, length = 4)
    private String cipherTextAuthentication;

    /**
     * Being an Integer, this stays null on a new instance, unlike the int fields of the sibling
     * responses, which start at 0.
     */
    @CmdField(order = 2, length = 1)
    private Integer frameIdentification;

    /**
     * listLengthField names the list field by a string, so renaming list means updating this
     * attribute too.
     */
    @CmdField(order = 3, length = 1, listLengthField = "list")
    private Integer packageNum;

    @CmdField(order = 4, length = 1)
    private Integer functionTag;


    /**
     * Entries are Object, so each must be checked for its class before a cast.
     */
    @CmdField(order = 5, parent = true, listClass = {GaleWavePoliceInfoF.class, GaleWavePoliceInfoS.class})
    private List<Object> list;


    public String getCipherTextAuthentication() {
        return this.cipherTextAuthentication;
    }

    /**
     * Returns a possibly null Integer, and assigning it to an int unboxes it and throws
     * NullPointerException when unset.
     */
    public Integer getFrameIdentification() {
        return this.frameIdentification;
    }

    public Integer getPackageNum() {
        return this.packageNum;
    }

    public Integer getFunctionTag() {
        return this.functionTag;
    }

    /**
     * Returns the live list, so caller changes affect equality and hashing.
     */
    public List<Object> getList() {
        return this.list;
    }

    public void setCipherTextAuthentication(String cipherTextAuthentication) {
        this.cipherTextAuthentication = cipherTextAuthentication;
    }

    public void setFrameIdentification(Integer frameIdentification) {
        this.frameIdentification = frameIdentification;
    }

    public void setPackageNum(Integer packageNum) {
        this.packageNum = packageNum;
    }

    public void setFunctionTag(Integer functionTag) {
        this.functionTag = functionTag;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }

    /**
     * Every field, including the numbers, is compared null-safely with equals, so two Integers
     * with the same value match even when they are different objects, and null matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Cmd2EHResponse)) return false;
        final Cmd2EHResponse other = (Cmd2EHResponse) o;
        // Checking the other object's canEqual keeps equality symmetric when a subclass overrides
        // it.
        if (!other.canEqual(this)) return false;
        final Object this$frameIdentification = this.getFrameIdentification();
        final Object other$frameIdentification = other.getFrameIdentification();
        if (this$frameIdentification == null ? other$frameIdentification != null : !this$frameIdentification.equals(other$frameIdentification))
            return false;
        final Object this$packageNum = this.getPackageNum();
        final Object other$packageNum = other.getPackageNum();
        if (this$packageNum == null ? other$packageNum != null : !this$packageNum.equals(other$packageNum))
            return false;
        final Object this$functionTag = this.getFunctionTag();
        final Object other$functionTag = other.getFunctionTag();
        if (this$functionTag == null ? other$functionTag != null : !this$functionTag.equals(other$functionTag))
            return false;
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
        return other instanceof Cmd2EHResponse;
    }

    /**
     * Integer.hashCode is the value itself, so 0 adds 0 while null adds 43, which keeps an unset
     * field apart from a zero one; all five null gives 102, 6061, 357642, 21100921, then
     * 1244954382.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $frameIdentification = this.getFrameIdentification();
        result = result * PRIME + ($frameIdentification == null ? 43 : $frameIdentification.hashCode());
        final Object $packageNum = this.getPackageNum();
        result = result * PRIME + ($packageNum == null ? 43 : $packageNum.hashCode());
        final Object $functionTag = this.getFunctionTag();
        result = result * PRIME + ($functionTag == null ? 43 : $functionTag.hashCode());
        final Object $cipherTextAuthentication = this.getCipherTextAuthentication();
        result = result * PRIME + ($cipherTextAuthentication == null ? 43 : $cipherTextAuthentication.hashCode());
        final Object $list = this.getList();
        result = result * PRIME + ($list == null ? 43 : $list.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Cmd2EHResponse(cipherTextAuthentication=" + this.getCipherTextAuthentication() + ", frameIdentification=" + this.getFrameIdentification() + ", packageNum=" + this.getPackageNum() + ", functionTag=" + this.getFunctionTag() + ", list=" + this.getList() + ")";
    }
}
