/*
 * Sends incoming short-video packets to the DeviceFileHandle registered for their channel. Callers
 * queue raw packets with add. run loops forever, taking the device code from command bytes 1 to 6
 * and decoding each packet as Cmd95HRequest. Each packet goes to the handler keyed by deviceCode +
 * channelNo, so each device channel has at most one video upload at a time. Packets with no
 * registered handler are counted and logged only now and then.
 */
package galvatro.com.cmd.handle;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.base.util.BasicUtil;
import galvatro.com.base.util.CmdUtil;
import galvatro.com.base.vo.DeviceUdpData;
import galvatro.com.cmd.request.Cmd95HRequest;

public class ShortVideoHandle extends Thread {
    private static final Logger log = LoggerFactory.getLogger(ShortVideoHandle.class);
    private String shortVideoPath;
    /**
     * 收包队列
     */
    private ConcurrentLinkedQueue<DeviceUdpData> queue = new ConcurrentLinkedQueue<DeviceUdpData>();
    /**
     * 线程组装队列
     */
    private ConcurrentHashMap<String, DeviceFileHandle> threads
            = new ConcurrentHashMap<String, DeviceFileHandle>();

    public ShortVideoHandle(String shortVideoPath) {
        this.shortVideoPath = shortVideoPath;
    }

    public String getShortVideoPath() {
        return shortVideoPath;
    }

    public void add(DeviceUdpData deviceUdpData) {
        queue.add(deviceUdpData);
    }

    /**
     * The first handler for a key is kept; a second registration is ignored until
     * removeDeviceFileHandle clears the key.
     */
    public void addDeviceFileHandle(DeviceFileHandle shortVideoHandle) {
        if (threads.containsKey(shortVideoHandle.getKey())) {
            log.info("当前队列已经包含这个条线程。。。。");
            return;
        }
        threads.put(shortVideoHandle.getKey(), shortVideoHandle);
    }

    public void removeDeviceFileHandle(String key) {
        threads.remove(key);
    }

    public DeviceFileHandle getDeviceFileHandle(String key) {
        return threads.get(key);
    }

    @Override
    public void run() {
        handle();
    }

    private void handle() {
        log.info("开启图片处理线程");
        int empty = 0;
        // notRequest counts unmatched packets over the whole life of this thread and is never
        // reset.
        int notRequest = 0;

        while (true) {
            if (queue.size() == 0) {
                empty++;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    log.error(e.getMessage(), e);
                }
                if (empty == 10000) {
                    log.info("当前短视频队列为空");
                    empty = 0;
                }
                continue;
            }
            DeviceUdpData deviceUdpData = queue.poll();

            //获取设备
            String deviceCode = null;
            byte[] deviceCodeBytes = Arrays.copyOfRange(deviceUdpData.getCmdBytes(), 1, 7);
            try {
                deviceCode = new String(deviceCodeBytes, "utf-8");
            } catch (UnsupportedEncodingException e) {
                log.error("设备编号解析异常：{}", BasicUtil.byteToHexStr(deviceCodeBytes));
                log.error(e.getMessage(), e);
                // This return would end the routing thread, but UTF-8 is always available, so the
                // catch is not reached.
                return;
            }
            Cmd95HRequest request = null;
            try {
                request = (Cmd95HRequest) CmdUtil.byteToObj(deviceUdpData.getCmdBytes(), Cmd95HRequest.class);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                log.info("解析异常，不处理");
                continue;
            }

            //短视频以通道号为维度
            String key = deviceCode + request.getChannelNo();
            DeviceFileHandle shortVideoHandle = threads.get(key);
            if (shortVideoHandle != null) {
                //放到指定视频处理队列
                shortVideoHandle.deviceUdpDataQueue.add(deviceUdpData);
            } else {
                //每500个未请求的包记录一次
                if (notRequest % 500 == 0) {
                    log.info("设备{}通道{}未请求图片上传", key, request.getChannelNo());
                    if (notRequest == 0) {
                        log.info("收到第一包异常包：");
                        log.info("{}", BasicUtil.byteToHexStr(deviceUdpData.getCmdBytes()));
                    }
                }
                notRequest++;
            }
        }
    }
}
