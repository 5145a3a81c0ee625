/*
 * A thread that passes a launched process, a shared queue of log lines and a print flag to
 * ShellCmdUtil's output-stream method, so that the call runs off the caller's thread. The
 * constructor only stores these four values. run returns at once if the process or the queue is
 * null.
 */
package galvatro.com.base.thread;

import java.util.concurrent.ConcurrentLinkedQueue;

import galvatro.com.base.util.ShellCmdUtil;

/**
 * 启动输入流线程
 *
 **/
public class LaunchInputStreamThread extends Thread {

    /**
     * 进程实体
     */
    private Process launchProcess = null;
    /**
     * 接收到的日志
     */
    private ConcurrentLinkedQueue<String> dataInfo = null;

    private ShellCmdUtil shellUtil;
    private boolean isPrintLog;

    @Override
    public void run() {
        if (launchProcess == null || dataInfo == null) return;
        //从进程中读取 输出流
        shellUtil.launchInputStreamProcs(launchProcess, dataInfo, isPrintLog);
    }

    public LaunchInputStreamThread(ShellCmdUtil _shellUtil, Process _launchProcess, ConcurrentLinkedQueue<String> _dataInfos,
                                   boolean _isPrintLog) {
        this.launchProcess = _launchProcess;
        this.dataInfo = _dataInfos;
        this.shellUtil = _shellUtil;
        this.isPrintLog = _isPrintLog;
    }


}
