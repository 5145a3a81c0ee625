/*
 * Runs the UDP signalling side of the agent. init checks the configuration, binds one socket,
 * builds the device bridge and services around this shared context, and starts the worker threads.
 * A receiver thread turns every datagram into a DeviceUdpData on udpQueue, and a single handler
 * thread drains that queue. The handler registers devices on login and heartbeat packets, routes
 * image and short-video packets to their handles, and then either fills a pending response slot or
 * starts a thread per command. The public concurrent maps are shared between this class and the
 * services and commands that receive this context.
 */
package galvatro.com.cmd;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.base.dto.DeviceInfo;
import galvatro.com.base.util.BasicUtil;
import galvatro.com.base.util.TcpServer;
import galvatro.com.base.util.UdpManager;
import galvatro.com.base.vo.DeviceUdpData;
import galvatro.com.cmd.callback.CapPicCallback;
import galvatro.com.cmd.callback.ShootVideoCallback;
import galvatro.com.cmd.callback.UpgradeCallback;
import galvatro.com.cmd.callback.UploadCallback;
import galvatro.com.cmd.config.AgentConfig;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.handle.ImageHandle;
import galvatro.com.cmd.handle.KeepAliveHandle;
import galvatro.com.cmd.handle.ShortVideoHandle;
import galvatro.com.service.CruiseService;
import galvatro.com.service.IDeviceBridge;
import galvatro.com.service.IServerBridge;
import galvatro.com.service.InspectService;
import galvatro.com.service.VideoPlaybackService;
import galvatro.com.service.impl.DeviceBridgeImpl;

public class BridgeContext {

    private static final Logger log = LoggerFactory.getLogger(BridgeContext.class);

    public UdpManager hisVideoUdpServer;
    public TcpServer hisVideoTcpServer;
    protected AgentConfig agentConfig;

    /**
     * Bound in init and read by the one receiver thread.
     */
    DatagramSocket udpSocket = null;

    public TcpServer liveVideoTcpServer;

    ImageHandle imageHandle;
    ShortVideoHandle shortVideoHandle;
    IServerBridge serviceBridge;
    IDeviceBridge deviceBridge;
    public InspectService inspectService;
    public CruiseService cruiseService;
    public VideoPlaybackService videoPlaybackService;
    /**
     * Pending replies, keyed by the device code followed by the command enum's string form. The
     * handler only overwrites keys that already exist, storing the raw reply bytes under them.
     */
    public ConcurrentHashMap<String, byte[]> waiteResponse = new ConcurrentHashMap<>();
    /**
     * Last known address per device code. A login replaces the entry, and a heartbeat refreshes
     * it.
     */
    public ConcurrentHashMap<String, DeviceInfo> deviceInfoMap = new ConcurrentHashMap<>();
    /**
     * The receiver thread fills this queue and the single handler thread drains it. It has no
     * bound, so queueWarning can only report its growth.
     */
    public ConcurrentLinkedQueue<DeviceUdpData> udpQueue = new ConcurrentLinkedQueue<>();

    /**
     * Static, so every BridgeContext instance in the process shares this queue.
     */
    public static ConcurrentLinkedQueue<byte[]> hisVideoRtpQueue = new ConcurrentLinkedQueue<>();
    public ConcurrentHashMap<String, ShootVideoCallback> shootVideoCallbackMap = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, CapPicCallback> capPicCallbackMap = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, UploadCallback> uploadCallbackMap = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, UpgradeCallback> upgradeCallbackMap = new ConcurrentHashMap<>();
    /**
     * Maps a source IP to the device code seen last from it. A second device behind the same IP
     * replaces the first.
     */
    public ConcurrentHashMap<String, String> deviceHostMap = new ConcurrentHashMap<>();

    /**
     * 初始化
     *
     * @param agentConfig
     * @throws Exception
     */
    public IDeviceBridge init(AgentConfig agentConfig, IServerBridge serviceBridge) throws Exception {
        // A zero port is rejected. The image and short-video paths must be non-empty because the
        // handles below are built from them.
        if (agentConfig == null || agentConfig.getUdpPort() == 0) {
            throw new Exception("udpPort can not null");
        }
        if (agentConfig.getImagePath() == null || agentConfig.getImagePath().isEmpty()) {
            throw new Exception("imagePath can not null");
        }
        if (agentConfig.getShortVideoPath() == null || agentConfig.getShortVideoPath().isEmpty()) {
            throw new Exception("shortVideoPath can not null");
        }
        // A non-positive offline limit falls back to 10, which is then passed to KeepAliveHandle.
        if (agentConfig.getOffLine() <= 0) {
            agentConfig.setOffLine(10);
        }


        log.info("===============================================================");
        log.info("udp 端口：" + agentConfig.getUdpPort());
        log.info("===============================================================");

        // These fields are set before DeviceBridgeImpl and the services receive this context, so
        // the config and server bridge are already in place for them.
        this.serviceBridge = serviceBridge;

        this.agentConfig = agentConfig;
        deviceBridge = new DeviceBridgeImpl();
        deviceBridge.init(this);

        inspectService = new InspectService(this);
        cruiseService = new CruiseService(this);
        videoPlaybackService = new VideoPlaybackService(this);

        try {
            // The socket is only created when it is absent or closed. A repeated init therefore
            // reuses an open socket instead of trying to bind the same port twice.
            if (udpSocket == null || udpSocket.isClosed()) {
                udpSocket = new DatagramSocket(agentConfig.getUdpPort());
            }
        } catch (SocketException e) {
            // A bind failure is logged and rethrown, so init stops before any thread starts.
            log.info("绑定端口失败");
            log.error(e.getMessage(), e);
            throw e;
        }

        // Both handles are started before the receiver thread, so they are running before the
        // first packet is routed to them.
        imageHandle = new ImageHandle(this.agentConfig.getImagePath());
        imageHandle.start();

        shortVideoHandle = new ShortVideoHandle(this.agentConfig.getShortVideoPath());
        shortVideoHandle.start();


        // 启动接收设备信令线程
        new Thread(() -> {
            log.info("【接收设备信令线程】启动成功");
            receiveUDP();
            log.info("【接收设备信令线程】退出成功");
        }).start();

        // 启动处理设备信令线程
        new Thread(() -> {
            log.info("【处理设备信令线程】启动成功");
            udpQueueHandle();
            log.info("【处理设备信令线程】退出成功");
        }).start();


        // 队列长度告警线程
        new Thread(() -> {
            log.info("【队列长度告警线程】启动成功");
            queueWarning();
            log.info("【队列长度告警线程】退出成功");
        }).start();


        // 启动心跳检测
        KeepAliveHandle keepAliveHandle = new KeepAliveHandle(this, serviceBridge, agentConfig.getOffLine());
        // Receives the offline limit after the default of 10 has been applied.
        keepAliveHandle.start();

        return deviceBridge;
    }


    /**
     * 接收设备发来的信令并放入队列
     */
    private void receiveUDP() {
        while (true) {
            try {
                // A fresh buffer per packet keeps queued data from being overwritten by the next
                // receive. DatagramSocket cuts a longer datagram to 2048 bytes.
                byte[] buf = new byte[2048];//承载内容的数组
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                udpSocket.receive(packet);
                byte[] rcvSrcBytes = packet.getData();
                int rcvLen = packet.getLength();
                // Only the received length is copied, so getCmdBytes holds exactly the datagram
                // payload.
                byte[] rcvBytes = Arrays.copyOfRange(rcvSrcBytes, 0, rcvLen);

                InetAddress address = packet.getAddress();

                DeviceUdpData deviceUdpData = new DeviceUdpData(address.getHostAddress(), packet.getPort(), rcvBytes);
                udpQueue.add(deviceUdpData);

            } catch (IOException e) {
                // Receive errors are logged and the loop goes on to the next packet.
                log.error(e.getMessage(), e);
            }
        }
    }


    /**
     * 队列长度过长告警
     */
    private void queueWarning() {
        // n counts ticks while the queue is over 2000 and is not reset when the queue shrinks. A
        // warning is therefore logged on every 101st such tick, about every 10.1 seconds of
        // continuous backlog.
        int n = 0;
        while (true) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                log.error(e.getMessage(), e);
                // Interruption ends this thread; the other two loops never check for it.
                break;
            }

            int queueSize = udpQueue.size();
            if (queueSize > 2000) {
                if (n == 100) {
                    n = 0;
                    log.info("警告：udp队列长度大于2000，当前长度为[{}]", queueSize);
                } else {
                    n++;
                }
            }
        }
    }

    /**
     * 解析处理设备信令
     */
    private void udpQueueHandle() {
        // empty counts idle polls of 10 ms, and every 30000th one logs that the queue is empty,
        // after at least 300 seconds idle in total. The count carries over across busy periods.
        int empty = 0;
        while (true) {
            try {
                if (udpQueue.size() == 0) {
                    empty++;

                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        log.error(e.getMessage(), e);
                    }

                    if (empty == 30000) {
                        empty = 0;
                        log.info("当前信令队列为空");
                    }

                } else {
                    DeviceUdpData deviceUdpData = udpQueue.poll();


                    // Byte 7 is the command code. A packet shorter than 8 bytes throws here, and
                    // the outer catch only logs it.
                    CmdCtrlEnum ctrlEnum = CmdCtrlEnum.getCmdByName(deviceUdpData.getCmdBytes()[7]);
                    if (ctrlEnum == null) {
                        // The masked value is printed in hex; for example, a byte of -123 masks to
                        // 133 and prints as 85.
                        log.error("信令[{}]不存在", Integer.toHexString(deviceUdpData.getCmdBytes()[7] & 0xff));
                    } else {
                        // 设备编号
                        byte[] deviceCodeBytes = new byte[6];
                        // Bytes 1 to 6 hold the device code, decoded as UTF-8 into the key used by
                        // every lookup below.
                        System.arraycopy(deviceUdpData.getCmdBytes(), 1, deviceCodeBytes, 0, 6);
                        String deviceCode = new String(deviceCodeBytes, "utf-8");

                        // Cmd00H replaces the entry with a fresh DeviceInfo. Cmd05H keeps the
                        // existing object and only updates code, host, port and time, so other
                        // fields survive a heartbeat.
                        if (ctrlEnum.equals(CmdCtrlEnum.Cmd00H)) {
                            DeviceInfo deviceInfo = new DeviceInfo();
                            deviceInfo.setPort(deviceUdpData.getSrcPort());
                            deviceInfo.setDeviceCode(deviceCode);
                            deviceInfo.setHost(deviceUdpData.getSrcIp());
                            deviceInfo.setLoginTime(System.currentTimeMillis());
                            deviceInfoMap.put(deviceCode, deviceInfo);
                            deviceHostMap.put(deviceUdpData.getSrcIp(), deviceCode);
                            log.info("设备{}联机，加入缓存成功", deviceCode);
                        }
                        else if (ctrlEnum.equals(CmdCtrlEnum.Cmd05H)) {
                            DeviceInfo deviceInfo = deviceInfoMap.getOrDefault(deviceCode, new DeviceInfo());
                            deviceInfo.setPort(deviceUdpData.getSrcPort());
                            deviceInfo.setDeviceCode(deviceCode);
                            deviceInfo.setHost(deviceUdpData.getSrcIp());
                            deviceInfo.setLoginTime(System.currentTimeMillis());
                            deviceInfoMap.put(deviceCode, deviceInfo);
                            deviceHostMap.put(deviceUdpData.getSrcIp(), deviceCode);
                            log.info("设备{}发送心跳，加入缓存成功", deviceCode);
                        } else if (!deviceInfoMap.containsKey(deviceCode)) {
                            log.info("设备{}未注册", deviceCode);
                        }


                        // Cmd85H 和 Cmd95H 要单独处理
                        switch (ctrlEnum) {
                            case Cmd85H:
                                imageHandle.add(deviceUdpData);
                                break;
                            case Cmd95H:
                                shortVideoHandle.add(deviceUdpData);
                                break;
                            default:
                                // 如果有在等待该信令的响应，则存入响应结果
                                if (waiteResponse.containsKey(deviceCode + ctrlEnum)) {
                                    log.info("设备{}指令{}响应", deviceCode, ctrlEnum);
                                    // CmdFBH replies are stored without a hex log line.
                                    if (ctrlEnum != CmdCtrlEnum.CmdFBH) {
                                        log.info("[R] {}", BasicUtil.ByteToHexStr(deviceUdpData.getCmdBytes()));
                                    }
                                    waiteResponse.put(deviceCode + ctrlEnum, deviceUdpData.getCmdBytes());
                                    break;
                                }

                                // 启动新的线程来处理信令
                                new Thread(() -> {
                                    log.info("[R] {}", BasicUtil.ByteToHexStr(deviceUdpData.getCmdBytes()));

                                    try {
                                        // ctrlEnum, deviceCode and deviceUdpData are fixed per
                                        // iteration, so this thread works on this packet's values.
                                        CmdBase cmdBase = CmdFactory.getCmdBaseByDevice(ctrlEnum, this, deviceCode, deviceUdpData.getCmdBytes());
                                        cmdBase.exeCmdByDevice();
                                    } catch (Exception e) {
                                        log.error("执行{}指令异常", ctrlEnum);
                                        log.error(e.getMessage(), e);
                                    }
                                }).start();
                                break;
                        }
                    }
                }


            } catch (Exception e) {
                // Any failure for one packet, including decoding errors, is logged, and the loop
                // moves on. The packet has already been polled off the queue.
                log.error(e.getMessage(), e);
            }
        }
    }


    public AgentConfig getAgentConfig() {
        return agentConfig;
    }

    /**
     * Replacing the config here does not rebind the socket or rebuild the handles, which keep the
     * values used in init.
     */
    public void setAgentConfig(AgentConfig agentConfig) {
        this.agentConfig = agentConfig;
    }
}
