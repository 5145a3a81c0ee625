/*
 * Holds one decoded record of thirteen values, each tied by a CmdField annotation to an order from
 * 1 to 13 and a length. The lengths add up to 29 (6 for the first field, 1 for the third, 2 for
 * each of the other eleven). Values enter and leave only through the plain getters and setters.
 * equals, hashCode and toString all read through those getters, so all three cover the same
 * thirteen fields. Most values are primitive ints that read 0 until set; collectDate and
 * avgWindSpeedOneMinute are objects that stay null until set.
 */
package galvatro.com.cmd.response;

import java.util.Date;

import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

public class MicroMeteF {
    /**
     * The order values run 1 to 13 with no gaps or repeats. Adding a field means picking its place
     * among them and, if it goes in the middle, renumbering the ones after it. This first field
     * alone is typed as a year-to-second time and takes a length of 6.
     */
    @CmdField(order = 1, length = 6, type = CmdFieldType.TIME_YEAR_SECOND, describe = "采集时间")
    private Date collectDate;
    @CmdField(order = 2, length = 2)
    private int temperature;
    @CmdField(order = 3, length = 1)
    private int humidity;
    @CmdField(order = 4, length = 2)
    private int instantWindSpeed;
    @CmdField(order = 5, length = 2)
    private int instantWindDirection;
    @CmdField(order = 6, length = 2)
    private int rainfall;
    @CmdField(order = 7, length = 2)
    private int pressure;
    @CmdField(order = 8, length = 2)
    private int sunshine;
    /**
     * Unlike its neighbours this is a boxed Integer, so it can be null. equals and hashCode handle
     * it apart from the int fields for that reason.
     */
    @CmdField(order = 9, length = 2)
    private Integer avgWindSpeedOneMinute;
    @CmdField(order = 10, length = 2)
    private int avgWindDirectionOneMinute;
    @CmdField(order = 11, length = 2)
    private int avgWindSpeedTenMinute;
    @CmdField(order = 12, length = 2)
    private int avgWindDirectionTenMinute;
    @CmdField(order = 13, length = 2)
    private int maxWindSpeedTenMinute;


    /**
     * Returns the stored Date object itself. Changing it through this reference changes what
     * equals and hashCode report for this instance.
     */
    public Date getCollectDate() {
        return collectDate;
    }

    public int getTemperature() {
        return temperature;
    }

    public int getHumidity() {
        return humidity;
    }

    public int getInstantWindSpeed() {
        return instantWindSpeed;
    }

    public int getInstantWindDirection() {
        return instantWindDirection;
    }

    public int getRainfall() {
        return rainfall;
    }

    public int getPressure() {
        return pressure;
    }

    public int getSunshine() {
        return sunshine;
    }

    public Integer getAvgWindSpeedOneMinute() {
        return avgWindSpeedOneMinute;
    }

    public int getAvgWindDirectionOneMinute() {
        return avgWindDirectionOneMinute;
    }

    public int getAvgWindSpeedTenMinute() {
        return avgWindSpeedTenMinute;
    }

    public int getAvgWindDirectionTenMinute() {
        return avgWindDirectionTenMinute;
    }

    public int getMaxWindSpeedTenMinute() {
        return maxWindSpeedTenMinute;
    }

    /**
     * Stores the given reference as is and accepts null.
     */
    public void setCollectDate(Date collectDate) {
        this.collectDate = collectDate;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    public void setInstantWindSpeed(int instantWindSpeed) {
        this.instantWindSpeed = instantWindSpeed;
    }

    public void setInstantWindDirection(int instantWindDirection) {
        this.instantWindDirection = instantWindDirection;
    }

    public void setRainfall(int rainfall) {
        this.rainfall = rainfall;
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
    }

    public void setSunshine(int sunshine) {
        this.sunshine = sunshine;
    }

    /**
     * Accepts null. A null here equals another null in equals and hashes as 43.
     */
    public void setAvgWindSpeedOneMinute(Integer avgWindSpeedOneMinute) {
        this.avgWindSpeedOneMinute = avgWindSpeedOneMinute;
    }

    public void setAvgWindDirectionOneMinute(int avgWindDirectionOneMinute) {
        this.avgWindDirectionOneMinute = avgWindDirectionOneMinute;
    }

    public void setAvgWindSpeedTenMinute(int avgWindSpeedTenMinute) {
        this.avgWindSpeedTenMinute = avgWindSpeedTenMinute;
    }

    public void setAvgWindDirectionTenMinute(int avgWindDirectionTenMinute) {
        this.avgWindDirectionTenMinute = avgWindDirectionTenMinute;
    }

    public void setMaxWindSpeedTenMinute(int maxWindSpeedTenMinute) {
        this.maxWindSpeedTenMinute = maxWindSpeedTenMinute;
    }

    /**
     * Compares the eleven int fields with != first, then the two object fields with null-aware
     * equals, returning false at the first difference. Two freshly built instances are equal,
     * because every int is 0 and both objects are null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MicroMeteF)) return false;
        final MicroMeteF other = (MicroMeteF) o;
        // Asks the other object whether it accepts this one. A subclass that narrows canEqual can
        // then refuse equality with a plain MicroMeteF from either side, which keeps equals
        // symmetric.
        if (!other.canEqual(this)) return false;
        if (getTemperature() != other.getTemperature()) return false;
        if (getHumidity() != other.getHumidity()) return false;
        if (getInstantWindSpeed() != other.getInstantWindSpeed()) return false;
        if (getInstantWindDirection() != other.getInstantWindDirection()) return false;
        if (getRainfall() != other.getRainfall()) return false;
        if (getPressure() != other.getPressure()) return false;
        if (getSunshine() != other.getSunshine()) return false;
        if (getAvgWindDirectionOneMinute() != other.getAvgWindDirectionOneMinute()) return false;
        if (getAvgWindSpeedTenMinute() != other.getAvgWindSpeedTenMinute()) return false;
        if (getAvgWindDirectionTenMinute() != other.getAvgWindDirectionTenMinute()) return false;
        if (getMaxWindSpeedTenMinute() != other.getMaxWindSpeedTenMinute()) return false;
        final Object this$avgWindSpeedOneMinute = this.getAvgWindSpeedOneMinute();
        final Object other$avgWindSpeedOneMinute = other.getAvgWindSpeedOneMinute();
        // Null on one side only is unequal and null on both sides passes. Otherwise Integer.equals
        // compares values, so two separate boxes holding 5 match.
        if (this$avgWindSpeedOneMinute == null ? other$avgWindSpeedOneMinute != null : !this$avgWindSpeedOneMinute.equals(other$avgWindSpeedOneMinute))
            return false;
        final Object this$collectDate = this.getCollectDate();
        final Object other$collectDate = other.getCollectDate();
        // Date.equals compares the millisecond times, so two Date objects for the same instant are
        // equal.
        if (this$collectDate == null ? other$collectDate != null : !this$collectDate.equals(other$collectDate))
            return false;
        return true;
    }

    /**
     * Accepts any MicroMeteF, including subclasses that do not override this.
     */
    protected boolean canEqual(Object other) {
        return other instanceof MicroMeteF;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals: each step multiplies the running total by
        // 59 and adds the next value, and int overflow wraps silently. For example, temperature 2
        // and humidity 3 give 1*59+2=61, then 61*59+3=3602, before the later fields are folded in.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + getTemperature();
        result = result * PRIME + getHumidity();
        result = result * PRIME + getInstantWindSpeed();
        result = result * PRIME + getInstantWindDirection();
        result = result * PRIME + getRainfall();
        result = result * PRIME + getPressure();
        result = result * PRIME + getSunshine();
        result = result * PRIME + getAvgWindDirectionOneMinute();
        result = result * PRIME + getAvgWindSpeedTenMinute();
        result = result * PRIME + getAvgWindDirectionTenMinute();
        result = result * PRIME + getMaxWindSpeedTenMinute();
        final Object $avgWindSpeedOneMinute = this.getAvgWindSpeedOneMinute();
        // A null contributes the constant 43 in place of a hash, so a null field never causes an
        // exception here.
        result = result * PRIME + ($avgWindSpeedOneMinute == null ? 43 : $avgWindSpeedOneMinute.hashCode());
        final Object $collectDate = this.getCollectDate();
        result = result * PRIME + ($collectDate == null ? 43 : $collectDate.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null objects print as "null", and the Date prints in its own toString format.
        return "MicroMeteF(collectDate=" + this.getCollectDate() + ", temperature=" + this.getTemperature() + ", humidity=" + this.getHumidity() + ", instantWindSpeed=" + this.getInstantWindSpeed() + ", instantWindDirection=" + this.getInstantWindDirection() + ", rainfall=" + this.getRainfall() + ", pressure=" + this.getPressure() + ", sunshine=" + this.getSunshine() + ", avgWindSpeedOneMinute=" + this.getAvgWindSpeedOneMinute() + ", avgWindDirectionOneMinute=" + this.getAvgWindDirectionOneMinute() + ", avgWindSpeedTenMinute=" + this.getAvgWindSpeedTenMinute() + ", avgWindDirectionTenMinute=" + this.getAvgWindDirectionTenMinute() + ", maxWindSpeedTenMinute=" + this.getMaxWindSpeedTenMinute() + ")";
    }
}
