/*
 * Holds the fields of one command reply as a plain bean whose CmdField annotations give each
 * member a position and a length. The declared lengths, in order, are 1, 2, 6, 2 and 2, a total of
 * 13. Getters and setters only read and write the fields. equals, hashCode and toString use all
 * five fields, so two instances are equal only when every value matches.
 */
package galvatro.com.cmd.response;

import java.util.Date;

import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

public class Cmd31HResponse {

    @CmdField(order = 1, length = 1)
    private int functionCode;    //功能码

    @CmdField(order = 2, length = 2)
    private int samplingFre;

    /**
     * The only Date member, declared with TIME_YEAR_SECOND over length 6; it stays null until set,
     * and both equals and hashCode handle null explicitly.
     */
    @CmdField(order = 3, length = 6, type = CmdFieldType.TIME_YEAR_SECOND, describe = "采集时间")
    private Date collectDate;

    @CmdField(order = 4, length = 2)
    private int packageNum;    //总包数

    @CmdField(order = 5, length = 2)
    private int dataLength;    //本包数据长度

    public int getFunctionCode() {
        return functionCode;
    }

    public int getSamplingFre() {
        return samplingFre;
    }

    public Date getCollectDate() {
        return collectDate;
    }

    public int getPackageNum() {
        return packageNum;
    }

    public int getDataLength() {
        return dataLength;
    }

    public void setFunctionCode(int functionCode) {
        this.functionCode = functionCode;
    }

    public void setSamplingFre(int samplingFre) {
        this.samplingFre = samplingFre;
    }

    public void setCollectDate(Date collectDate) {
        this.collectDate = collectDate;
    }

    public void setPackageNum(int packageNum) {
        this.packageNum = packageNum;
    }

    public void setDataLength(int dataLength) {
        this.dataLength = dataLength;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Cmd31HResponse)) return false;
        Cmd31HResponse other = (Cmd31HResponse) o;
        // Asking the other object's canEqual lets a subclass that narrows canEqual refuse equality
        // from either side, which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        if (this.getFunctionCode() != other.getFunctionCode()) return false;
        if (this.getSamplingFre() != other.getSamplingFre()) return false;
        if (this.getPackageNum() != other.getPackageNum()) return false;
        if (this.getDataLength() != other.getDataLength()) return false;
        Object this$collectDate = this.getCollectDate();
        Object other$collectDate = other.getCollectDate();
        // Two null dates count as equal; otherwise Date.equals compares the instants in
        // milliseconds.
        if (this$collectDate == null ? other$collectDate != null : !this$collectDate.equals(other$collectDate))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof Cmd31HResponse;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getFunctionCode();
        result = result * PRIME + this.getSamplingFre();
        result = result * PRIME + this.getPackageNum();
        result = result * PRIME + this.getDataLength();
        Object $collectDate = this.getCollectDate();
        // A null date adds 43 instead of a hash: with every int at 0 and a null date the result is
        // 59^5 + 43 = 714924342, and larger values wrap silently on int overflow.
        result = result * PRIME + ($collectDate == null ? 43 : $collectDate.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Cmd31HResponse(functionCode=" + this.getFunctionCode() + ", samplingFre=" + this.getSamplingFre() + ", collectDate=" + this.getCollectDate() + ", packageNum=" + this.getPackageNum() + ", dataLength=" + this.getDataLength() + ")";
    }
}
