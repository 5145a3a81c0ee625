/*
 * Rebuilds one device file that arrives as numbered UDP packets. Other threads put packets on
 * deviceUdpDataQueue, and run, on its own thread, polls and decodes them: Cmd95HRequest for mp4,
 * Cmd85HRequest for other types. Each payload is stored by sequence number, a duplicate is kept
 * out, and progress goes to Cmd93H.processMap every 100 packets. checkLackPackage lists the
 * numbers from 1 to packageNum that have not arrived. saveFile stops the loop and writes the
 * stored payloads in number order under filePath/deviceCode/yyyyMMdd. endThread stops the loop
 * without writing anything.
 */
package galvatro.com.cmd.handle;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.base.util.BasicUtil;
import galvatro.com.base.util.CmdUtil;
import galvatro.com.base.vo.DeviceUdpData;
import galvatro.com.cmd.enums.FileTypeEnum;
import galvatro.com.cmd.ex.Cmd93H;
import galvatro.com.cmd.request.Cmd85HRequest;
import galvatro.com.cmd.request.Cmd95HRequest;

/**
 * T is only stored and handed back through getFileInfo; nothing here reads it.
 */
public class DeviceFileHandle<T> extends Thread {
    private static final Logger log = LoggerFactory.getLogger(DeviceFileHandle.class);

    /**
     * 处理包队列
     */
    public ConcurrentLinkedQueue<DeviceUdpData> deviceUdpDataQueue = new ConcurrentLinkedQueue<>();
    /**
     * 包序号与包内容，按序号次序组成文件
     */
    private ConcurrentHashMap<Integer, byte[]> queue = new ConcurrentHashMap<>();
    /**
     * 总包数量
     */
    private int packageNum = 0;
    /**
     * 结束上传
     */
    private volatile boolean endUpload = false;
    /**
     * 设备编号
     */
    private String deviceCode;
    /**
     * 文件时间
     */
    private Date fileDate;
    /**
     * 是否保存图片
     */
    private boolean saveFile = true;
    /**
     * 文件完整路径
     */
    private String filePathName;
    /**
     * 丢包了的时候
     */
    private boolean lacking;
    private String filePath;
    /*
     *任务键
     */
    private String key;
    /*
     * 文件类型
     */
    private FileTypeEnum fileType;
    /*
     *文件信息
     */
    private T fileInfo;

    public T getFileInfo() {
        return fileInfo;
    }

    public DeviceFileHandle(String filePath, FileTypeEnum fileType, String deviceCode, Date fileDate, int packageNum, String key, T fileInfo) {
        this.filePath = filePath;
        this.fileType = fileType;
        this.fileInfo = fileInfo;
        this.packageNum = packageNum;
        this.deviceCode = deviceCode;
        this.fileDate = fileDate;
        this.key = key;
        this.endUpload = false;
        this.lacking = false;

        this.saveFile = true;
    }

    @Override
    public void run() {
        log.info("{}开始处理图片", this.key);
        // empty counts idle polls; at 10 ms per sleep, a log line comes about every 10 s while no
        // packets arrive.
        int empty = 0;
        int count = 0;
        // endUpload is volatile, so a saveFile or endThread call from another thread ends this
        // loop at its next check.
        while (!endUpload) {
            if (deviceUdpDataQueue.size() == 0) {
                empty++;
                try {
                    sleep(10);
                } catch (InterruptedException e) {
                    // An interrupt ends the thread at once, and no file is written.
                    log.info("已最新为准，结束这条线程");
                    return;
                }
                if (empty % 1000 == 0) {
                    log.info("当前图片包队列为空");
                }
                continue;
            }
            DeviceUdpData deviceUdpData = deviceUdpDataQueue.poll();
            try {
                int channelNo = 1;
                if (fileType == FileTypeEnum.mp4) {
                    Cmd95HRequest cmd95HRequest = (Cmd95HRequest) CmdUtil.byteToObj(deviceUdpData.getCmdBytes(), Cmd95HRequest.class);
                    channelNo = cmd95HRequest.getChannelNo();
                    // The packet number is read as a two-byte big-endian value, so high 2 and low
                    // 5 give 2*256+5 = 517; this local hides the total-count field.
                    int packageNum = cmd95HRequest.getPackageNumHigh() * 256 + cmd95HRequest.getPackageNumLaw();
                    boolean added = addBytes(packageNum, cmd95HRequest.getVideoBytes());
                    if (!added) {
                        log.info("序号{}已存在  {}", packageNum, BasicUtil.ByteToHexStr(deviceUdpData.getCmdBytes()));
                    }
                } else {
                    Cmd85HRequest cmd85HRequest = (Cmd85HRequest) CmdUtil.byteToObj(deviceUdpData.getCmdBytes(), Cmd85HRequest.class);
                    channelNo = cmd85HRequest.getChannelNo();
                    boolean added = addBytes(cmd85HRequest.getSeq(), cmd85HRequest.getImageBytes());
                    if (!added) {
                        log.info("序号{}已存在  {}", cmd85HRequest.getSeq(), BasicUtil.ByteToHexStr(deviceUdpData.getCmdBytes()));
                    }
                }
                // count also grows for duplicates, so the progress can run ahead of the packets
                // actually stored.
                count++;
                if (count % 100 == 0) {
                    //进度存放进来
                    Cmd93H.processMap.put(deviceCode + "_" + channelNo, count * 100 / this.packageNum);
                    log.info("已上传包数{}，总包数{}", count, this.packageNum);
                }

            } catch (Exception e) {
                // A packet that fails to decode or store is logged and dropped, and the loop goes
                // on with the next one.
                log.error(e.getMessage(), e);
            }
        }
    }

    /**
     * synchronized makes the check and the put one step, so the first payload for a number is kept
     * and later copies are refused.
     */
    public synchronized boolean addBytes(Integer seq, byte[] bytes) {
        if (queue.containsKey(seq)) {
            log.info("{}序号{}已存在", this.key, seq);
            return false;
        }
        queue.put(seq, bytes);
        return true;
    }

    /**
     * 检查缺失包
     *
     * @return 缺失的包序号
     */
    public int[] checkLackPackage() {
        // Numbers are 1-based; with packageNum 5 and packets {1,2,4} received, the result is
        // [3,5].
        int[] lack = new int[packageNum];
        int m = 0;
        for (int n = 1; n < packageNum + 1; n++) {
            if (!queue.containsKey(n)) {
                lack[m++] = n;
            }
        }
        log.info("{}总包数{}，缺包数量{}", this.key, packageNum, m);
        return Arrays.copyOfRange(lack, 0, m);
    }

    /**
     * 保存文件
     *
     * @return 文件完整路径
     */
    public String saveFile() {
        // Setting endUpload first stops run from taking more packets off the queue.
        endUpload = true;
        saveFile = true;

        //生成文件
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String dateStr = format.format(fileDate);
        // The date folder uses the first 8 characters of the timestamp, i.e. yyyyMMdd.
        String filePath = this.filePath + "//" + deviceCode + "//" + dateStr.substring(0, 8);
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The file name is the 14-digit timestamp with fileType's string form as its extension.
        String filePathName = filePath + "//" + dateStr + "." + fileType;
        File imageFile = new File(filePathName);
        if (!imageFile.exists()) {
            try {
                imageFile.createNewFile();
            } catch (IOException e) {
                log.info("创建文件失败");
            }
        }
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(imageFile);
            // A missing number is skipped, so the payloads on either side of a gap are written
            // next to each other.
            for (int n = 1; n <= packageNum; n++) {
                try {
                    byte[] b = queue.get(n);
                    if (b != null) {
                        os.write(b);
                    }
                } catch (IOException e) {
                    log.error("{}图片上传，生成图片时，报异常", this.key);
                    log.error(e.getMessage(), e);
                    // Returns null on a write failure; the finally block still closes the stream.
                    return null;
                }
            }
            // filePathName is set only after every write succeeds; if the file cannot be opened,
            // the method returns whatever value it held before.
            this.filePathName = filePathName;
            log.info("{}文件名称{}", this.key, this.filePathName);
        } catch (FileNotFoundException e) {
            log.error(e.getMessage(), e);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {

                }
            }
        }
        return this.filePathName;
    }

    public void lack() {
        lacking = true;
    }

    public void unlack() {
        lacking = false;
    }

    public boolean isLacking() {
        return lacking;
    }

    public String getKey() {
        return key;
    }

    /**
     * Stops the run loop without writing the file.
     */
    public void endThread() {
        this.endUpload = true;
        saveFile = false;
    }
}
