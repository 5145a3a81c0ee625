/*
 * Starts a file upgrade for one device. It checks that the file exists on this server and tells
 * the device how many packets to expect. If the device accepts, it hands the transfer to a CmdCBH
 * running on a background thread. Before sending, it resets the per-device flags that CmdCEH and
 * CmdCCH share through static maps. The caller gets the device's reply to the start request at
 * once, and the final outcome is reported later through serverBridge.
 */
package galvatro.com.cmd.ex;

import java.io.File;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.base.enums.DeviceStatusEnum;
import galvatro.com.base.enums.ResponseCodeEnum;
import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.CmdFactory;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.enums.UpgradeStatusEnum;
import galvatro.com.cmd.request.CmdCAHRequest;
import galvatro.com.cmd.request.CmdCAHRequestAboutServer;
import galvatro.com.cmd.request.CmdCAHResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.CmdCAH, response = CmdCAHResponse.class)
public class CmdCAH extends CmdBase {
    private static final Logger log = LoggerFactory.getLogger(CmdCAH.class);
    CmdCAHRequest cmdCAHRequest;
    /**
     * Packet size in bytes, also read by CmdCBH. The packet count announced here and the chunks
     * CmdCBH sends must agree, so both use this one value.
     */
    public static int perPacketLength = 1024;



    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        CmdCEH.receivceSuccessMap.remove(deviceInfo.getDeviceCode());
        // Any CmdCCH end-command loop for this device runs only while this flag is true. Setting
        // it to false makes such a loop stop at its next check.
        CmdCCH.requestLack.put(deviceInfo.getDeviceCode(), false);
        try {
            Thread.sleep(1000);
        }catch (InterruptedException e){
            e.printStackTrace();
        }

        CmdCAHRequestAboutServer cmdCAHRequestAboutServer = (CmdCAHRequestAboutServer) JSONObject.toBean(jsonObject, CmdCAHRequestAboutServer.class);
        File file = new File(cmdCAHRequestAboutServer.getFileName());
        if (!file.exists()) {
            System.out.println("命令【CAH】：升级文件不存在，请检查上传的文件目录是不正确！！！");
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), "文件不存在");
        }

        // Ceiling division: a 2500-byte file gives 2 full packets plus 1 partial one, so
        // packageNum is 3. An empty file gives 0.
        long packageNum = file.length() / perPacketLength + (file.length() % perPacketLength > 0 ? 1 : 0);
        // Only the bare file name goes to the device; the full path is kept for CmdCBH.
        cmdCAHRequest = CmdCAHRequest.builder()
                .channelNo(cmdCAHRequestAboutServer.getChannelNo())
                .fileName(file.getName())
                .password(cmdCAHRequestAboutServer.getPassword())
                .packageNum(packageNum)
                .upgradeType(cmdCAHRequestAboutServer.getUpgradeType())
                .build();
        byte []bytes = objToBytes(cmdCAHRequest);
        sendUdpInfoToDevice(bytes);
        DeviceCommandResponse deviceCommandResponse = deviceResponse();
        if(!deviceCommandResponse.isSuccess()) {
            return deviceCommandResponse;
        }
        CmdCAHResponse cmdCAHResponse = (CmdCAHResponse)deviceResponseObj;
        // A positive device error code turns the reply into a failure, which is returned without
        // starting the transfer.
        if(cmdCAHResponse.getErrorCode()>0) {
            deviceCommandResponse.setSuccess(false);
            return deviceCommandResponse;
        }


        // The send and retry rounds can take a long time, so they run on their own thread while
        // this method returns the start reply.
        new Thread(()-> {
            try {
                deviceInfo.setStatus(DeviceStatusEnum.Upgrading);
                CmdCBH cmdCBH = (CmdCBH)CmdFactory.getCmdBaseByDevice(CmdCtrlEnum.CmdCBH, bridgeContext, deviceInfo.getDeviceCode(), bytes);
                // CmdCBH needs the full server path to reread the file, and the channel for its
                // CmdCCH end command.
                cmdCBH.filePathName = cmdCAHRequestAboutServer.getFileName();
                cmdCBH.channelNo = cmdCAHRequest.getChannelNo();
                try {
                    DeviceCommandResponse commandResponse = cmdCBH.exeCmdByServer();
                    if(commandResponse.isSuccess()) {
                        serverBridge.upgradeProgressNotice(deviceInfo.getDeviceCode(), cmdCAHRequest.getChannelNo(), UpgradeStatusEnum.success, null, null,null,null);
                    } else {
                        serverBridge.upgradeProgressNotice(deviceInfo.getDeviceCode(), cmdCAHRequest.getChannelNo(), UpgradeStatusEnum.failed, null,null,null,null);
                    }
                } catch (Exception e) {
                    log.error(e.getMessage(), e);
                }
            } catch (Exception e) {
                log.error(e.getMessage(), e);
            }
        }).start();

        return deviceCommandResponse;
    }
}
