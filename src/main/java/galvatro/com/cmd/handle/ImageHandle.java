/*
 * Sends incoming image packets to the DeviceFileHandle registered for each upload. Callers queue
 * raw packets with add. run loops forever, reading the device code from command bytes 1 to 6 and
 * decoding each packet as Cmd85HRequest. Each packet goes to the handler stored under deviceCode +
 * channelNo + "_" + preset. A handler must be registered with addThread before its packets arrive,
 * or they are logged and dropped. The class also keeps ImageAlarmRecord entries keyed by alarm
 * time, channel and preset.
 */
package galvatro.com.cmd.handle;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.base.util.BasicUtil;
import galvatro.com.base.util.CmdUtil;
import galvatro.com.base.vo.DeviceUdpData;
import galvatro.com.base.vo.ImageAlarmRecord;
import galvatro.com.cmd.request.Cmd85HRequest;

public class ImageHandle extends Thread {
    private static final Logger log = LoggerFactory.getLogger(ImageHandle.class);
    private String imagePath;
    private ConcurrentLinkedQueue<DeviceUdpData> queue = new ConcurrentLinkedQueue<DeviceUdpData>();
    private ConcurrentHashMap<String, DeviceFileHandle> threads
            = new ConcurrentHashMap<String, DeviceFileHandle>();
    private ConcurrentHashMap<String, ImageAlarmRecord> alarmRecords
            = new ConcurrentHashMap<String, ImageAlarmRecord>();

    public ImageHandle(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void add(DeviceUdpData deviceUdpData) {
        queue.add(deviceUdpData);
    }

    /**
     * The first handler for a key is kept; to replace it, call removeThread first.
     */
    public void addThread(DeviceFileHandle imageHandleThread) {
        if (threads.containsKey(imageHandleThread.getKey())) {
            log.info("当前队列已经包含这个条线程。。。。");
            return;
        }
        threads.put(imageHandleThread.getKey(), imageHandleThread);
    }

    public void removeThread(String key) {
        threads.remove(key);
    }

    public DeviceFileHandle getImageHandleThread(String key) {
        return threads.get(key);
    }

    @Override
    public void run() {
        handle();
    }

    private void handle() {
        log.info("开启图片处理线程");
        int empty = 0;
        while (true) {
            if (queue.size() == 0) {
                empty++;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    log.error(e.getMessage(), e);
                }
                // empty is reset at 10000, so at 100 ms per idle poll the log appears about every
                // 1000 s.
                if (empty == 10000) {
                    log.info("当前图片队列为空");
                    empty = 0;
                }
                continue;
            }
            DeviceUdpData deviceUdpData = queue.poll();
            //获取设备
            String deviceCode = null;
            // Bytes at indexes 1 to 6 form the six-character device code; byte 0 is skipped.
            byte[] deviceCodeBytes = Arrays.copyOfRange(deviceUdpData.getCmdBytes(), 1, 7);
            try {
                deviceCode = new String(deviceCodeBytes, "utf-8");
            } catch (UnsupportedEncodingException e) {
                log.error("设备编号解析异常：{}", BasicUtil.byteToHexStr(deviceCodeBytes));
                log.error(e.getMessage(), e);
                // This return ends the routing thread, but the JDK always supports UTF-8, so the
                // catch is not reached.
                return;
            }
            Cmd85HRequest request = null;
            try {
                request = (Cmd85HRequest) CmdUtil.byteToObj(deviceUdpData.getCmdBytes(), Cmd85HRequest.class);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                log.info("解析异常，不处理");
                continue;
            }
            // No separator lies between the device code and channel, so device SX0998, channel 1,
            // preset 3 gives key "SX09981_3".
            DeviceFileHandle imageHandle = threads.get(deviceCode + request.getChannelNo() + "_" + request.getPreset());
            if (imageHandle != null) {
                //放到指定图片处理队列
                imageHandle.deviceUdpDataQueue.add(deviceUdpData);
            } else {
                log.info("设备{}通道号{}预置位{}未请求图片上传",deviceCode, request.getChannelNo(), request.getPreset());
            }
        }
    }

    public ImageAlarmRecord getImageAlarmRecord(String key) {
        return alarmRecords.get(key);
    }

    public void addImageAlarmRecord(ImageAlarmRecord imageAlarmRecord) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        // The key is the 14-digit alarm time followed by channel, "_" and preset, e.g. channel 2
        // and preset 5 end in "2_5"; a record with the same key replaces the earlier one.
        String key = format.format(imageAlarmRecord.getAlarmDate()) + imageAlarmRecord.getChannelNo() + "_" + imageAlarmRecord.getPreset();
        alarmRecords.put(key, imageAlarmRecord);
    }
}
