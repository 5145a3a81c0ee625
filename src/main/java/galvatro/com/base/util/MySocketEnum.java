/*
 * States that MySocket.createSocket steps through while creating a UDP socket.
 */
package galvatro.com.base.util;

public enum MySocketEnum {
    start,
    create,
    wait,
    end
}
