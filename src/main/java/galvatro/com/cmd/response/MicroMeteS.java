/*
 * Holds one decoded record of thirteen CmdField-annotated values in orders 1 to 13, whose lengths
 * add up to 25 (1 for humidity, 2 for each of the others). Every value except time is a primitive
 * int that reads 0 until set; time is a boxed Long that stays null until set. equals, hashCode and
 * toString all read through the getters, so the three cover the same fields.
 */
package galvatro.com.cmd.response;

import galvatro.com.cmd.annotation.CmdField;

public class MicroMeteS {
    /**
     * A boxed Long, so unlike every other field here it can hold null. equals and hashCode handle
     * it after all the ints.
     */
    @CmdField(order = 1, length = 2)
    private Long time;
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
     * A primitive int here, so it reads 0 when unset and compares with !=, unlike the nullable
     * Integer of the same name in MicroMeteF.
     */
    @CmdField(order = 9, length = 2)
    private int avgWindSpeedOneMinute;
    @CmdField(order = 10, length = 2)
    private int avgWindDirectionOneMinute;
    @CmdField(order = 11, length = 2)
    private int avgWindSpeedTenMinute;
    @CmdField(order = 12, length = 2)
    private int avgWindDirectionTenMinute;
    @CmdField(order = 13, length = 2)
    private int maxWindSpeedTenMinute;


    /**
     * May return null. Unboxing the result into a long in that case throws NullPointerException.
     */
    public Long getTime() {
        return time;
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

    public int getAvgWindSpeedOneMinute() {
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
     * Accepts null, which leaves time unset as far as equals, hashCode and toString are concerned.
     */
    public void setTime(Long time) {
        this.time = time;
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

    public void setAvgWindSpeedOneMinute(int avgWindSpeedOneMinute) {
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
     * Checks the twelve int fields in declaration order and then time, returning false at the
     * first mismatch. Two fresh instances are equal, because all ints are 0 and time is null on
     * both.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MicroMeteS)) return false;
        final MicroMeteS other = (MicroMeteS) o;
        // Lets the other object veto the match, so a subclass that narrows canEqual keeps equals
        // symmetric with this class.
        if (!other.canEqual(this)) return false;
        if (getTemperature() != other.getTemperature()) return false;
        if (getHumidity() != other.getHumidity()) return false;
        if (getInstantWindSpeed() != other.getInstantWindSpeed()) return false;
        if (getInstantWindDirection() != other.getInstantWindDirection()) return false;
        if (getRainfall() != other.getRainfall()) return false;
        if (getPressure() != other.getPressure()) return false;
        if (getSunshine() != other.getSunshine()) return false;
        if (getAvgWindSpeedOneMinute() != other.getAvgWindSpeedOneMinute()) return false;
        if (getAvgWindDirectionOneMinute() != other.getAvgWindDirectionOneMinute()) return false;
        if (getAvgWindSpeedTenMinute() != other.getAvgWindSpeedTenMinute()) return false;
        if (getAvgWindDirectionTenMinute() != other.getAvgWindDirectionTenMinute()) return false;
        if (getMaxWindSpeedTenMinute() != other.getMaxWindSpeedTenMinute()) return false;
        final Object this$time = this.getTime();
        final Object other$time = other.getTime();
        // Long.equals compares values, so two separately boxed Longs of 1000 are equal. Null on
        // both sides counts as equal, null on one side does not.
        if (this$time == null ? other$time != null : !this$time.equals(other$time)) return false;
        return true;
    }

    /**
     * Accepts any MicroMeteS, including subclasses that do not override this.
     */
    protected boolean canEqual(Object other) {
        return other instanceof MicroMeteS;
    }

    @Override
    public int hashCode() {
        // Starts from 1, and for each field multiplies the running total by 59 and adds the
        // field's value, with overflow wrapping. For example, temperature 10 then humidity 20 give
        // 1*59+10=69 and 69*59+20=4091.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + getTemperature();
        result = result * PRIME + getHumidity();
        result = result * PRIME + getInstantWindSpeed();
        result = result * PRIME + getInstantWindDirection();
        result = result * PRIME + getRainfall();
        result = result * PRIME + getPressure();
        result = result * PRIME + getSunshine();
        result = result * PRIME + getAvgWindSpeedOneMinute();
        result = result * PRIME + getAvgWindDirectionOneMinute();
        result = result * PRIME + getAvgWindSpeedTenMinute();
        result = result * PRIME + getAvgWindDirectionTenMinute();
        result = result * PRIME + getMaxWindSpeedTenMinute();
        final Object $time = this.getTime();
        // A null time adds 43; otherwise Long.hashCode folds the upper and lower 32 bits of the
        // value together.
        result = result * PRIME + ($time == null ? 43 : $time.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // A null time prints as "null".
        return "MicroMeteS(time=" + this.getTime() + ", temperature=" + this.getTemperature() + ", humidity=" + this.getHumidity() + ", instantWindSpeed=" + this.getInstantWindSpeed() + ", instantWindDirection=" + this.getInstantWindDirection() + ", rainfall=" + this.getRainfall() + ", pressure=" + this.getPressure() + ", sunshine=" + this.getSunshine() + ", avgWindSpeedOneMinute=" + this.getAvgWindSpeedOneMinute() + ", avgWindDirectionOneMinute=" + this.getAvgWindDirectionOneMinute() + ", avgWindSpeedTenMinute=" + this.getAvgWindSpeedTenMinute() + ", avgWindDirectionTenMinute=" + this.getAvgWindDirectionTenMinute() + ", maxWindSpeedTenMinute=" + this.getMaxWindSpeedTenMinute() + ")";
    }
}
