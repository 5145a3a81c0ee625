/*
 * Pairs a frame identifier (order 1, length 1) with a byte array (order 2, length 2) as
 * CmdField-annotated values. equals, hashCode and toString use the array's contents rather than
 * its identity.
 */
package galvatro.com.cmd.response;

import java.util.Arrays;

import galvatro.com.cmd.annotation.CmdField;

public class SensorResponseToDevice {
    @CmdField(order = 1, length = 1)
    private int frameIdentification;
    /**
     * The array is stored and returned as the same reference. Changes a caller makes to it after
     * setCode or getCode alter this object's equality and hash.
     */
    @CmdField(order = 2, length = 2)
    private byte[] code;

    public int getFrameIdentification() {
        return frameIdentification;
    }

    public byte[] getCode() {
        return code;
    }

    public void setFrameIdentification(int frameIdentification) {
        this.frameIdentification = frameIdentification;
    }

    public void setCode(byte[] code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SensorResponseToDevice)) return false;
        final SensorResponseToDevice other = (SensorResponseToDevice) o;
        if (!other.canEqual(this)) return false;
        if (getFrameIdentification() != other.getFrameIdentification()) return false;
        // Arrays.equals matches two nulls and two arrays with the same bytes in the same order.
        if (!Arrays.equals(this.getCode(), other.getCode())) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof SensorResponseToDevice;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + getFrameIdentification();
        // Arrays.hashCode gives 0 for null, so frameIdentification 1 with a null code hashes to
        // (1*59+1)*59+0=3540. A code of {0,0} adds 961, giving 4501.
        result = result * PRIME + Arrays.hashCode(this.getCode());
        return result;
    }

    @Override
    public String toString() {
        return "SensorResponseToDevice(frameIdentification=" + this.getFrameIdentification() + ", code=" + Arrays.toString(this.getCode()) + ")";
    }
}
