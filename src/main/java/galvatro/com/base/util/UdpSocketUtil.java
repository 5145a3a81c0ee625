/*
 * Sends a byte array as one UDP datagram to a host and port through a caller-supplied
 * DatagramSocket, logging failures instead of throwing them. sendUdpInfo optionally logs the bytes
 * as hex, then delegates to sendUdpPacket and logs a message when that returns false.
 */
package galvatro.com.base.util;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UdpSocketUtil {
	private static final Logger log = LoggerFactory.getLogger(UdpSocketUtil.class);
	
	/**
	 * Sends data over UDP, optionally logging it as hex.
	 * @param udpSocket
	 * @param sendForByte
	 * @param isLogFlg
	 * @param ip
	 * @param port
	 */
	public static void sendUdpInfo(DatagramSocket udpSocket, byte[] sendForByte,boolean isLogFlg,String ip,int port) {
		if (isLogFlg) {
			String str = BasicUtil.ByteToHexStr(sendForByte);
			log.info("[S] "+str);
		}
		if (!sendUdpPacket(udpSocket ,ip,port,sendForByte)) {
			log.info("SendUdpPacket \u53d1udp\u6570\u636e\u7ed9\u4e3b\u7ad9\u5931\u8d25!");
		}
	}
	
	
	
	/**
	 * Common UDP send method.
	 * @param ip address
	 * @param port port
	 * @param bs data to send
	 * @return
	 */
	public static Boolean sendUdpPacket(DatagramSocket udpSendSocket ,String ip,int port , byte[] bs) {
		try {
			// A null socket is only logged, and the method returns false.
			if (udpSendSocket != null) {
				DatagramPacket UdpSendPacket;
				try {
					// The host is resolved here, so an unknown host, or a null byte array failing
					// on bs.length, returns false before any send.
					UdpSendPacket = new DatagramPacket(bs,bs.length,InetAddress.getByName(ip),port);
				} catch (Exception e) {
					log.info("\u521b\u5efaUDP\u5305\u5bf9\u8c61UdpSendPacket\u5931\u8d25\uff0c\u9519\u8bef\u4fe1\u606f\u662f:" + e.getMessage());
					log.error(e.getMessage(), e);
					return false;
				}
				try {
					udpSendSocket.send(UdpSendPacket);;
					return true;
				} catch (IOException e) {
					// An IOException with the message "Stream closed" is not logged; either way
					// the method falls through and returns false.
					if (!"Stream closed".equals(e.getMessage())) {
						log.error(e.getMessage(), e);
					}
				}

			} else {
				log.info("\u5f53\u53d1\u6570\u636e\u7ed9\u4e3b\u7ad9\u65f6\uff0c\u53d1\u73b0UdpSend \u662f\u7a7a\u503c\uff0c\u8bf7\u786e\u8ba4.....!");
			}
		} catch (Exception e) {
			log.info("SendUdpPacket\u53d1\u7ed9\u6570\u636e\u7ed9\u4e3b\u7ad9\u5931\u8d25\uff0c\u9519\u8bef\u4fe1\u606f\u662f:" + e.getMessage());
			log.error(e.getMessage(), e);
		}
		// Reached for a null socket, a failed send or any other exception; true comes only from a
		// completed send.
		return false;
	}
}
