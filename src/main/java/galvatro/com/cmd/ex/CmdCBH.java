/*
 * Sends an upgrade file to a device as numbered UDP packets and then runs retry rounds until the
 * device reports nothing missing. exeCmdByServer first streams every packet through upgrade. It
 * then repeatedly sends the CmdCCH end command and resends each packet index listed in the reply,
 * one reopened file scan per index. Every packet is framed by objToBytes, and indexes start at 1
 * in both the full send and the resend path.
 */
package galvatro.com.cmd.ex;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.base.enums.ResponseCodeEnum;
import galvatro.com.base.util.BasicUtil;
import galvatro.com.base.util.CmdUtil;
import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.CmdFactory;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.response.CmdCDHRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.CmdCBH)
public class CmdCBH extends CmdBase {
    private static final Logger log = LoggerFactory.getLogger(CmdCBH.class);
    /**
     * Full path on this server, set by CmdCAH before exeCmdByServer runs.
     */
    protected String filePathName;
    protected int channelNo;
    CmdCCH cmdCCH;
    CmdCEH cmdCEH;
    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        try {
            upgrade();
            Thread.sleep(2000);
            // The CmdCCH is built from this command's context, so it addresses the same device.
            cmdCCH = (CmdCCH)CmdFactory.getCmdBase(CmdCtrlEnum.CmdCCH, this);
            cmdCCH.channelNo = this.channelNo;
            // Send the end command and resend the packets the device reports missing until none remain
            while(true) {
                try{
                    log.info("【发送CCH(结束指令)到客户端后，等待客户端CDH(补包请求)反馈】....................");
                    // Blocks until the device sends a missing-packet list or the CmdCCH retries
                    // run out. A failure ends the upgrade with that response.
                    DeviceCommandResponse deviceCommandResponse = cmdCCH.exeCmdByServer();
                    if(!deviceCommandResponse.isSuccess()) {
                        return deviceCommandResponse;
                    }
                    log.info("【收到CDH补包请求】....................");
                    CmdCDHRequest cmdCDHRequest = (CmdCDHRequest)deviceCommandResponse.getCmdResponse();
                    long length = cmdCDHRequest.getPackageNum();
                    log.info("【补包数目】"+cmdCDHRequest.getPackageNum());
                    // A count of zero is the only way out of the loop with success.
                    if (length>0) {
                        log.info("进入补包环节....................");

                        needReplenishment(cmdCDHRequest.getPackageIndex());
                    } else {
                        break;
                    }
                    // Waits two seconds after a resend before asking again for the missing list.
                    Thread.sleep(2000);
                }catch (Exception e){
                    log.error(e.getMessage(), e);
                    return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
                }
            }
            log.info("【不需要补包，升级成功】");
            return DeviceCommandResponse.success();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }


    void upgrade() throws IOException, InterruptedException {
        FileInputStream is = null;
        try {
            File file = new File(filePathName);
            // Ceiling division, used here only for the progress log: 1,048,576 bytes gives 1024
            // packets.
            long packageNum = file.length() / CmdCAH.perPacketLength + (file.length() % CmdCAH.perPacketLength > 0 ? 1 : 0);
            is = new FileInputStream(file);
            int length = 0;
            byte []bytes = new byte[CmdCAH.perPacketLength];
            long index = 0;
            while ((length = is.read(bytes)) != -1) {
                index++;
                boolean print = false;
                // The print flag passed to sendUdpInfoToDevice is true only for the first packet.
                if(index==1) {
                    print = true;
                }
                if(index%1000==0) {
                    log.info("{}升级，总包数{}，当前发送第{}包数据", deviceInfo.getDeviceCode(), packageNum, index);
                }

                // read never returns more than the buffer length, so each packet is copied and
                // trimmed to the bytes actually read. The copy then serves as the buffer for the
                // next read.
                if(length<=CmdCAH.perPacketLength) {
                    bytes = Arrays.copyOfRange(bytes, 0, length);
                }

                byte []sendUdpBytes = objToBytes(bytes, index);
                sendUdpInfoToDevice(sendUdpBytes, print);
                // Spaces packets 10 ms apart, so 1024 packets take at least about 10 seconds.
                Thread.sleep(10);
            }

        }catch (InterruptedException e) {
            throw e;
        } finally {
            if (is != null) {
                is.close();
            }

        }


    }

    /**
     * Prints the hex form of a one-byte slice of a two-byte array.
     */
    public static void main(String[] args) {
        byte []bytes = new byte[2];
        bytes[0] = (byte)0x11;
        bytes[1] = (byte)0xff;
        System.out.println(BasicUtil.byteToHexStr(Arrays.copyOfRange(bytes, 0,1)));
    }


    /**
     * Resends a single packet by rereading the file from the start up to the requested index. An
     * index of 0, or one past the last packet, sends nothing.
     */
    void lack(long packageIndex) throws IOException, InterruptedException {
        FileInputStream is = null;
        try {
            File file = new File(filePathName);
            long packageNum = file.length() / CmdCAH.perPacketLength + (file.length() % CmdCAH.perPacketLength > 0 ? 1 : 0);
            is = new FileInputStream(file);
            int length = 0;
            byte []bytes = new byte[CmdCAH.perPacketLength];
            long index = 0;
            while ((length = is.read(bytes)) != -1) {
                index++;

                if(length<=CmdCAH.perPacketLength) {
                    bytes = Arrays.copyOfRange(bytes, 0, length);
                }
                // Skipped chunks are still read and counted, so index keeps pace with the packet
                // numbers used by upgrade.
                if(packageIndex != index) {
                    continue;
                }
                byte []sendUdpBytes = objToBytes(bytes, index);
                sendUdpInfoToDevice(sendUdpBytes);
                Thread.sleep(10);
                break;
            }
        }catch (InterruptedException e) {
            throw e;
        } finally {
            if (is != null) {
                is.close();
            }

        }
    }

    /**
     * Each index reopens and rescans the file, so resending k packets costs k file scans.
     */
    protected void needReplenishment(long []packageIndexs) throws IOException, InterruptedException {
        for(int i=0; i<packageIndexs.length; i++) {
            lack(packageIndexs[i]);
        }
    }


    /**
     * Frame layout: 0x68, the first six UTF-8 bytes of the device code, the control byte, a
     * two-byte payload length, the value 1, a four-byte packet index, the payload, a check byte
     * and 0x16. The device code must be at least six bytes long.
     */
    protected byte[] objToBytes(byte[] bytes, long subPackageIndex) {
        byte []deviceCodeBytes;
        try {
            deviceCodeBytes = deviceInfo.getDeviceCode().getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            log.info(e.getMessage(), e);
            log.info("设备编码异常{}", deviceInfo.getDeviceCode());
            return null;
        }
        // 15 header bytes, plus the payload, plus 2 trailing bytes: a 1024-byte payload gives a
        // 1041-byte frame.
        byte []sendS = new byte[15+bytes.length+2];
        sendS[0] = 0x68;
        sendS[1] = deviceCodeBytes[0];
        sendS[2] = deviceCodeBytes[1];
        sendS[3] = deviceCodeBytes[2];
        sendS[4] = deviceCodeBytes[3];
        sendS[5] = deviceCodeBytes[4];
        sendS[6] = deviceCodeBytes[5];
        CmdType cmdType = getClass().getAnnotation(CmdType.class);
        String cw = "";
        if(cmdType!=null && cmdType.ctrlWord()!=null) {
            // Takes characters 3 and 4 of the control word's text: CmdCBH gives "CB", which
            // becomes the byte 0xCB.
            cw = (cmdType.ctrlWord()+"").substring(3, 5);
        }
        sendS[7] = CmdUtil.hexStringToBytes(cw)[0];
        // Big-endian length: 1024 is written as 4 and 0.
        sendS[8] = (byte)((bytes.length/256)&0xFF);
        sendS[9] = (byte)((bytes.length%256)&0xFF);
        sendS[10] = 1;
        byte []subPackages = BasicUtil.longToBytes(subPackageIndex, 4);
        if(subPackageIndex == 1) {
            log.info("数据包：bytes="+BasicUtil.ByteToHexStr(bytes));
        }
        sendS[11] = subPackages[0];
        sendS[12] = subPackages[1];
        sendS[13] = subPackages[2];
        sendS[14] = subPackages[3];

        System.arraycopy(bytes, 0, sendS, 15, bytes.length);
        // The check byte is computed over the frame after the payload is in place; the last byte
        // is still zero at this point.
        sendS[sendS.length-2] = getCheckNo(sendS);
        sendS[sendS.length-1] = 0x16;
        return sendS;
    }


}
