/*
 * Integer codes for the transport protocol: 0 stands for UDP and 1 for TCP.
 */
package galvatro.com.cmd;

public class Contants {
    public static final int PROTOCAL_UDP = 0;
    public static final int PROTOCAL_TCP = 1;
}
