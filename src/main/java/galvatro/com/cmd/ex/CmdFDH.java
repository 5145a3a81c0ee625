/*
 * Asks a device to resend the file packets that are still missing and then waits for its reply.
 * exeCmdByServer reads this device's upload state from CmdFAH.uploads and takes up to 250 missing
 * packet numbers from it. It fills a CmdFDHRequest with the file name, the count and those
 * numbers, serializes it with objToBytes, sends it over UDP and hands a 30 000 ms wait to
 * deviceResponse. Only the server side is implemented: exeCmdByDevice returns false. main runs
 * testSend, which sends a fixed request.
 */
package galvatro.com.cmd.ex;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.base.dto.DeviceInfo;
import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.CmdFDHRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.CmdFDH)
public class CmdFDH extends CmdBase {
    private static final Logger log = LoggerFactory.getLogger(CmdFDH.class);

    @Override
    public boolean exeCmdByDevice() {
        //本命令是设备端，因为本命令是 设备给 服务器，服务器不向设备发，不需要实现。
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        // One request carries at most 250 packet numbers; any further missing packets have to wait
        // for another call.
        int sendPackCntMax = 250;//一次发送最大包数

        int sendRealPackCnt = 0;

        // An entry for this device code must already be in CmdFAH.uploads, or get returns null and
        // the size check below throws.
        CmdFAH upload = CmdFAH.uploads.get(deviceInfo.getDeviceCode());
        //比对出来个列表，如果个数大于 最大发送包数 则按最大包数发送
        if( upload.noReceivePackNumList.size()> sendPackCntMax){
            // For example, 600 missing packets gives 250 here, while 40 missing packets gives 40
            // on the else branch.
            sendRealPackCnt = sendPackCntMax;

        }else{
            sendRealPackCnt = upload.noReceivePackNumList.size();
        }


        //补包命令发送
        CmdFDHRequest cmdFDHRequest = new CmdFDHRequest();
        //（10字节）文件名：要补索包的文件名，不足长度补 空字符 0x00
        cmdFDHRequest.filename = upload.request.fileName;
        //（2字节）缺失包数量：要补发的包数量
        cmdFDHRequest.lackNums = sendRealPackCnt;
        List<Integer> seqs = new ArrayList<>();
        // Takes the first sendRealPackCnt entries in list order; the cast is needed because the
        // list elements are read as Object.
        for (int i = 0; i < sendRealPackCnt; i++) {
            int pckNum = (Integer) upload.noReceivePackNumList.get(i);
            seqs.add(pckNum);
        }
        cmdFDHRequest.packetNum = seqs;


        byte[] bytes = objToBytes(cmdFDHRequest);
        sendUdpInfoToDevice(bytes);


        //等待设备应答
        return deviceResponse(30_000L);


    }

    public static void main(String[] args) {
        CmdFDH cmdFDH = new CmdFDH();
        cmdFDH.testSend();
    }

    /**
     * Sends a fixed request with file "111" and packets 10 to 13 without reading any upload state.
     */
    private void testSend() {
        CmdFDHRequest cmdFDHRequest = new CmdFDHRequest();
        //（10字节）文件名：要补索包的文件名，不足长度补 空字符 0x00
        cmdFDHRequest.filename = "111";
        //（2字节）缺失包数量：要补发的包数量
        cmdFDHRequest.lackNums = 4;
        List<Integer> seqs = new ArrayList<>();
        seqs.add(10);
        seqs.add(11);
        seqs.add(12);
        seqs.add(13);
        cmdFDHRequest.packetNum = seqs;
        // Sets a device code before sending, because this path has no deviceInfo otherwise.
        deviceInfo = new DeviceInfo();
        deviceInfo.setDeviceCode("SX0998");


        byte[] bytes=objToBytes(cmdFDHRequest);
        sendUdpInfoToDevice(bytes);

    }
}
