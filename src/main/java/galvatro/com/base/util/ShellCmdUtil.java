/*
 * Starts operating-system commands and finds and kills processes, choosing a cmd.exe or /bin/sh
 * form from SysUtil's OS index. The queue-based exeCmd variants and exeCmdBackInfo start a
 * process, launch two reader threads through doInputStreamThread and doErrorStreamThread, then
 * poll a ConcurrentLinkedQueue every 10 ms until both end-of-stream marker lines have arrived or a
 * time limit passes, and then destroy the process. launchInputStreamProcs and
 * launchErrorStreamProcs read a process's streams into such a queue and finish by adding those
 * markers. Port cleanup runs netstat or lsof through these loops, takes the PID from matching UDP
 * rows and passes it to taskkill or kill; name-based cleanup parses tasklist or ps output instead.
 * processMap keeps processes started by the pid variant of exeCmd so that writeMsg can send text
 * to their standard input.
 */
package galvatro.com.base.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.base.thread.LaunchErrorStreamThread;
import galvatro.com.base.thread.LaunchInputStreamThread;

/**
 * Instances hold only checkProcessQueue; processMap and the logger are static and shared by all
 * instances.
 */
public class ShellCmdUtil {
	private static final Logger log = LoggerFactory
			.getLogger(ShellCmdUtil.class);
	/**
	 * This queue is shared by the find methods and killLinuxProcess of this instance, and each of
	 * them clears it before use. Calls made at the same time on one instance therefore see each
	 * other's lines.
	 */
	public ConcurrentLinkedQueue<String> checkProcessQueue = new ConcurrentLinkedQueue<String>();

	/**
	 * 杀死占用指定端口的进程
	 * 
	 * @param port
	 *            被占用的端口号
	 */
	public static void killPort(Integer port) {
		// A fresh instance gives this call its own checkProcessQueue, so concurrent killPort calls
		// do not clear each other's lines.
		ShellCmdUtil shellCmdUtil = new ShellCmdUtil();
		// Index 0 takes the netstat and taskkill route; every other index takes the lsof and kill
		// route.
		if (SysUtil.osInfo.osIndex == 0) {
			shellCmdUtil.findWinOcuppiedPordProcessAndKill(port.toString());
		} else {
			shellCmdUtil.findLinuxOcuppiedPordProcessAndKill(port.toString());

		}

	}

	/******************************************************************************************************************
	 * 执行shell命令，并返回执行消息（执行完属性返回）
	 *
	 * @param command
	 *            命令内容
	 * @param dataInfo
	 *            返回消息 ConcurrentLinkedQueue<String>
	 * @param overTime
	 *            超过时间 单位s
	 * @param isPrintLogs
	 *            是否有消息打印对象
	 * @return List<String> 命令输出的数据
	 * @throws InterruptedException
	 *             InterruptedException
	 *******************************************************************************************************************/
	public List<String> exeCmdBackInfo(String command,
			ConcurrentLinkedQueue<String> dataInfo, int overTime,
			boolean isPrintLogs) throws InterruptedException {

		log.info("系统启动shell进程，执行命令【 " + command + "】");

		Process _LaunchProcess = null;
		try {
			// Index 0 runs the command through cmd.exe /c and index 2 through /bin/sh -c, so pipes
			// and redirections in command are handled by that shell.
			switch (SysUtil.osInfo.osIndex) {
			case 0: {
				_LaunchProcess = Runtime.getRuntime().exec(
						new String[] { "cmd.exe", "/c", command });
				break;
			}

			case 2: {
				_LaunchProcess = Runtime.getRuntime().exec(
						new String[] { "/bin/sh", "-c", command });
				break;
			}

			default:
				break;

			}
		} catch (IOException e) {
			e.printStackTrace();
			return new ArrayList<String>();
		}

		// The queue is cleared before the reader threads start, so leftovers from an earlier call
		// are dropped and nothing from this run is lost.
		dataInfo.clear();
		doInputStreamThread(_LaunchProcess, dataInfo, isPrintLogs);
		doErrorStreamThread(_LaunchProcess, dataInfo, true);

		List<String> cmdBackInfoList = new ArrayList<String>();
		boolean inputStreamOverFlg = false;
		boolean errorStreamOverFlg = false;
		String infoStr = "";

		// mTickTime is set once and never reset, so overTime bounds the whole run rather than a
		// silent period, and it is tested only while the queue is empty. overTime is in seconds
		// and multiplied in int arithmetic: 5 gives 5000 ms, and values above 2147483 overflow.
		long mTickTime = System.currentTimeMillis();
		while (true) {
			if (dataInfo.size() > 0) {
				infoStr = dataInfo.poll();
				// Every polled line goes into the returned list, the two marker lines included, so
				// callers see the markers among the output.
				cmdBackInfoList.add(infoStr);
				if (infoStr.trim().contentEquals("Cmd_Input_Stream_Thread_Exited")) {
					inputStreamOverFlg = true;
				}

				if (infoStr.trim().contentEquals("Cmd_Error_Stream_Thread_Exited")) {
					errorStreamOverFlg = true;
				}

				// Both markers are required because the two streams end independently; stopping
				// after only one could leave the other stream's last lines unread.
				if ((inputStreamOverFlg == true)
						&& (errorStreamOverFlg == true)) {
					_LaunchProcess.destroy();
					return cmdBackInfoList;
				}
			} else {
				// On timeout the lines gathered so far are returned, and anything still arriving
				// stays in dataInfo.
				if (System.currentTimeMillis() - mTickTime > overTime * 1000) {
					log.info("对不起！！  shell命令进程信息  :超过"
							+ overTime * 1000
							+ "ms直接退出进程！！");
					_LaunchProcess.destroy();
					return cmdBackInfoList;
				}

			}
			// 等待10ms
			Thread.sleep(10);
		}

	}

	/******************************************************************************************************************
	 * 执行shell命令（阻塞直到当前线程被中断，随后销毁进程）
	 * @param commandStr 执行的命令
	 * @param isPrintLog 是否打印操作日志
	 *******************************************************************************************************************/
	@SuppressWarnings("resource")
	public void exeCmd(String commandStr, boolean isPrintLog) {
		try {
			String[] cmd = null;
			// This variant starts cmd rather than cmd.exe and treats every non-zero index as a
			// /bin/sh system.
			if (SysUtil.getCurrentOSinfo().osIndex == 0) {
				cmd = new String[] { "cmd", "/c", commandStr };
			} else {
				cmd = new String[] { "/bin/sh", "-c", commandStr };
			}
			Process ps = Runtime.getRuntime().exec(cmd);
			if (isPrintLog) {
				log.info("执行命令: " + commandStr);
			}
			try {
				// The stdout reader has no end-of-stream exit: once readLine returns null it keeps
				// sleeping 30 ms per turn and leaves the loop only when readLine throws an
				// IOException.
				new Thread(() -> {
					String line = null;
					BufferedReader br1 = new BufferedReader(
							new InputStreamReader(ps.getInputStream()));
					try {

						while (true) {
							if (null != (line = br1.readLine())) {
								if (isPrintLog) {
									log.info(line);
								}
							}
							try {
								Thread.sleep(30);
							} catch (InterruptedException e1) {
								e1.printStackTrace();
							}
						}
					} catch (IOException e1) {
						// IOExceptions whose message is exactly "Stream closed" are not logged;
						// any other is logged as an error with its trace.
						if (!"Stream closed".equals(e1.getMessage())) {
							log.error(e1.getMessage(), e1);
						}
					} finally {
						try {
							if (br1 != null) {
								br1.close();
							}
						} catch (IOException e1) {
							if (!"Stream closed".equals(e1.getMessage())) {
								log.error(e1.getMessage(), e1);
							}
						}
					}
					log.info("stop read info");
				}).start();
				
				// The stderr reader stops at end of stream, and it keeps the error pipe drained so
				// the child does not block writing to it.
				new Thread(() -> {
					String line = null;
					BufferedReader err = new BufferedReader(
							new InputStreamReader(ps.getErrorStream()));
	                try {
	                    while (null != (line = err.readLine())) {
	                        if (isPrintLog) {
	                        	log.info(line);
	                        }
	                    }
	                } catch (IOException e1) {
	                    if (!"Stream closed".equals(e1.getMessage())) {
	                    	log.error(e1.getMessage(), e1);
	                    }
	                } finally {
	                    try {
	                        if (err != null) {
	                        	err.close();
	                        }
	                    } catch (IOException e1) {
	                        if (!"Stream closed".equals(e1.getMessage())) {
	                        	log.error(e1.getMessage(), e1);
	                        }
	                    }
	                }
					log.info("stop read error");
				}).start();
				
				// The calling thread sleeps here until it is interrupted; that is the only way
				// out, after which finally destroys the process. Because the InterruptedException
				// is caught, the caller's interrupt status is cleared when the method returns.
				try {
					while (true) {
		        		Thread.sleep(10);
		        	}
				}catch (InterruptedException ie) {
					
				}
			} catch (Exception e) {
				if (!"Stream closed".equals(e.getMessage())) {
					log.error(e.getMessage(), e);
				}
			} finally {
				if(ps != null) {
					ps.destroy();
				}
			}
		} catch (IOException e) {
            log.info("执行命令: "+ commandStr +"时，出错，错误信息：" + e.getMessage());
            if (!"Stream closed".equals(e.getMessage())) {
            	log.error(e.getMessage(), e);
            }
		}
		log.info("结束进程【" + commandStr + "】");
	}


	/******************************************************************************************************************
	 * 执行shell命令(本方法在超过十秒没有打印输出时退出)
	 *
	 * @param command
	 *            命令内容
	 * @param dataInfo
	 *            返回消息 ConcurrentLinkedQueue<String>
	 * @param isPrintLogs
	 *            是否有消息打印对象
	 * @return boolean true, false when the command cannot be started
	 * @throws InterruptedException
	 *******************************************************************************************************************/
	public boolean exeCmd(String command,
			ConcurrentLinkedQueue<String> dataInfo, boolean isPrintLogs)
			throws InterruptedException {

		log.info("系统启动shell进程，执行命令【 " + command + "】");

		Process _LaunchProcess = null;
		try {
			switch (SysUtil.osInfo.osIndex) {
			case 0: {
				_LaunchProcess = Runtime.getRuntime().exec(
						new String[] { "cmd.exe", "/c", command });
				break;
			}

			case 2: {
				_LaunchProcess = Runtime.getRuntime().exec(
						new String[] { "/bin/sh", "-c", command });
				break;
			}

			default:
				break;

			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}

		// dataInfo receives only real output lines: the readers write into the private
		// tempDataInfo so the marker lines can be filtered out before copying.
		dataInfo.clear();
		ConcurrentLinkedQueue<String> tempDataInfo = new ConcurrentLinkedQueue<String>();
		doInputStreamThread(_LaunchProcess, tempDataInfo, isPrintLogs);
		doErrorStreamThread(_LaunchProcess, tempDataInfo, true);

		boolean inputStreamOverFlg = false;
		boolean errorStreamOverFlg = false;
		String infoStr = "";

		long mTickTime = System.currentTimeMillis();
		while (true) {
			if (tempDataInfo.size() > 0) {
				infoStr = tempDataInfo.poll();
				// Each line is either a marker or output, so markers never reach dataInfo.
				if (infoStr.trim().contentEquals("Cmd_Input_Stream_Thread_Exited")) {
					inputStreamOverFlg = true;
				} else if (infoStr.trim().contentEquals("Cmd_Error_Stream_Thread_Exited")) {
					errorStreamOverFlg = true;
				} else {
					dataInfo.add(infoStr);
				}

				if (inputStreamOverFlg == true && errorStreamOverFlg == true) {
					_LaunchProcess.destroy();
					return true;
				}
			} else {
				// The 10 s limit counts from process start, not from the last line, and is tested
				// only when the queue is empty; a timeout still returns true, so the result cannot
				// tell completion from timeout.
				if (System.currentTimeMillis() - mTickTime > (1000 * 10)) {
					log.info("对不起！！  shell命令进程信息  :超过10s,直接退出进程！！");
					_LaunchProcess.destroy();
					return true;
				}

			}
			// 等待10ms
			Thread.sleep(10);
		}
	}

	/******************************************************************************************************************
	 * 启动处理InputStream信息线程
	 * 
	 * @param _LaunchProcess
	 * @param dataInfo
	 * @param isPrintLogs
	 *******************************************************************************************************************/
	public void doInputStreamThread(final Process _LaunchProcess,
			ConcurrentLinkedQueue<String> dataInfo, boolean isPrintLogs) {
		// The reader gets this instance, the process, the queue and the print flag, and is started
		// without being joined; its lines reach the queue asynchronously, which is why every
		// caller polls.
		LaunchInputStreamThread inputStreamThrd = new LaunchInputStreamThread(
				this, _LaunchProcess, dataInfo, isPrintLogs);
		inputStreamThrd.start();
	}

	/******************************************************************************************************************
	 * 启动处理ErrorStream信息线程
	 * 
	 * @param _LaunchProcess
	 * @param dataInfo
	 * @param isPrintLogs
	 *******************************************************************************************************************/
	public void doErrorStreamThread(final Process _LaunchProcess,
			ConcurrentLinkedQueue<String> dataInfo, boolean isPrintLogs) {
		// Same pattern for the error stream; the callers also wait for an error-stream marker, so
		// this reader must eventually put one into the queue.
		LaunchErrorStreamThread errorStreamThrd = new LaunchErrorStreamThread(
				this, _LaunchProcess, dataInfo, isPrintLogs);
		errorStreamThrd.start();
	}
	/**
	 * Static and shared by all instances; the pid variant of exeCmd stores each started process
	 * under the caller's key, a repeated key replaces the earlier entry, and writeMsg looks
	 * processes up here.
	 */
	public static ConcurrentHashMap<String, Process> processMap = new ConcurrentHashMap<>();

	/******************************************************************************************************************
	 * 执行shell命令，并以pid记录进程(有输出时超过30s则退出)
	 *
	 * @param command
	 *            命令内容
	 * @param dataInfo
	 *            返回消息 ConcurrentLinkedQueue<String>
	 * @param pid
	 *            记录进程所用的键
	 * @return boolean true, false when the command cannot be started
	 * @throws InterruptedException
	 *******************************************************************************************************************/
	public boolean exeCmd(String command,
			ConcurrentLinkedQueue<String> dataInfo,
			String pid)
			throws InterruptedException {
		// Delegates with printStream false, so the readers log nothing; the waiting loop still
		// logs each line it takes.
		return exeCmd(command, dataInfo, pid, false);
	}

	/**
	 * Works like the other queue-based variants, but registers the process in processMap so
	 * writeMsg can reach it while this call is still blocked.
	 */
	public boolean exeCmd(String command,
			ConcurrentLinkedQueue<String> dataInfo,
			String pid, boolean printStream)
			throws InterruptedException {

		log.info("exeCmd : " + command);

		Process _LaunchProcess = null;
		try {
			switch (SysUtil.getCurrentOSinfo().getOsIndex()) {
			case 0: {
				_LaunchProcess = Runtime.getRuntime().exec(
						new String[] { "cmd.exe", "/c", command });
				break;
			}

			case 2: {

				_LaunchProcess = Runtime.getRuntime().exec(
						new String[] { "/bin/sh", "-c", command });

				break;
			}

			default:
				break;

			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}

		dataInfo.clear();
		doInputStreamThread(_LaunchProcess, dataInfo, printStream);
		doErrorStreamThread(_LaunchProcess, dataInfo, printStream);
		// The process is registered only after the readers start, so a writeMsg for this key
		// issued before this point finds no process.
		processMap.put(pid, _LaunchProcess);

		boolean inputStreamOverFlg = false;
		boolean errorStreamOverFlg = false;
		String infoStr = "";

		long mTickTime = System.currentTimeMillis();
		while (true) {
			if (dataInfo.size() > 0) {
				infoStr = dataInfo.poll();
				// Every polled line is logged here, markers included, whatever printStream says.
				log.info("The exeCmd process 信息  :" + infoStr);
				if (infoStr.trim().contentEquals("Cmd_Input_Stream_Thread_Exited")) {
					inputStreamOverFlg = true;
				}

				if (infoStr.trim().contentEquals("Cmd_Error_Stream_Thread_Exited")) {
					errorStreamOverFlg = true;
				}

				if (inputStreamOverFlg == true && errorStreamOverFlg == true) {
					_LaunchProcess.destroy();
					return true;
				}

				// 处理超时消息的情况
				if (System.currentTimeMillis() - mTickTime > 30 * 1000) {
					log.info("对不起！！  shell命令进程信息  :超过30s,直接退出进程！！");
					_LaunchProcess.destroy();
					return true;
				}
			}

			// 等待10ms
			Thread.sleep(10);
		}
	}

	/**
	 * The write runs on a new thread so the caller never waits on a child that is slow to read its
	 * input; an unknown pid gives a null process, and the failure surfaces on that thread, not in
	 * the caller.
	 */
	public static void writeMsg(String pid, String msg) {

		final Process p = processMap.get(pid);

		Thread inThread = new Thread(new Runnable() {
			@Override
			public void run() {

				OutputStream out = p.getOutputStream();

				try {
					// getBytes() uses the platform default charset and no line terminator is
					// added, so a child that reads lines needs msg to carry its own.
					out.write(msg.getBytes());
				} catch (IOException e) {
					e.printStackTrace();
				}

				try {
					// Closing stdin gives the process end of input, so a later writeMsg for the
					// same key writes to a closed stream.
					out.flush();
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
		inThread.start();
	}

	/******************************************************************************************************************
	 * 处理输入流操作
	 * 
	 * @param _LaunchProcess
	 * @param dataInfo
	 *            输出消息队列
	 *******************************************************************************************************************/
	public void launchInputStreamProcs(Process _LaunchProcess,
			ConcurrentLinkedQueue<String> dataInfo, boolean isPrintLog) {
		// Reads the process's standard output line by line, optionally logs each line, and queues
		// it without its terminator.
		BufferedReader in = new BufferedReader(new InputStreamReader(
				_LaunchProcess.getInputStream()));
		String line = null;
		try {

			while ((line = in.readLine()) != null) {
				if (isPrintLog) {
					log.info(line);
				}
				dataInfo.add(line);
				
				// 给一点CPU喘息时间
				try {
					// The 5 ms pause per line limits throughput: 1000 lines take at least 5 s to
					// queue.
					Thread.sleep(5);
				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}
		} catch (IOException e) {
			log.error("InputStream IOException:" + e.getMessage()
					+ e.getStackTrace());
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				log.error("InputStream Exception:" + e.getMessage()
						+ e.getStackTrace());
			}
		}

		// The marker is added after the try/finally, so it arrives both at a normal end of stream
		// and after an IOException; the waiting loops look for exactly this text.
		dataInfo.add("Cmd_Input_Stream_Thread_Exited");
	}

	/******************************************************************************************************************
	 * 处理错误流的操作
	 * 
	 * @param _LaunchProcess
	 * @param dataInfo
	 *******************************************************************************************************************/
	public void launchErrorStreamProcs(Process _LaunchProcess,
			ConcurrentLinkedQueue<String> dataInfo, boolean isPrintLog) {

		// Error lines are only logged, never queued, so a caller reading the queue sees stderr
		// only as its end marker.
		BufferedReader err = new BufferedReader(new InputStreamReader(
				_LaunchProcess.getErrorStream()));
		String line = null;
		try {

			while ((line = err.readLine()) != null) {
				if (isPrintLog) {
					log.info(line);
				}

				// 给一点CPU喘息时间
				try {
					Thread.sleep(5);
				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}
		} catch (IOException e) {
			log.error("ErrorStream IOException:" + e.getMessage()
					+ e.getStackTrace());
		} finally {
			try {
				err.close();
			} catch (IOException e) {
				log.error("ErrorStream IOException:" + e.getMessage()
						+ e.getStackTrace());
			}
		}

		// Placed after the finally like the input marker, so both end of stream and a read failure
		// produce it.
		dataInfo.add("Cmd_Error_Stream_Thread_Exited");
	}

	/******************************************************************************************************************
	 * 执行shell命令
	 * 
	 * @param command
	 *            命令内容
	 * @return Process 启动的进程
	 * @throws InterruptedException
	 *******************************************************************************************************************/
	public Process exec(String command) throws InterruptedException {
		// Synchronous form: the output is read and the process destroyed before this returns.
		return this.exec(command, false);
	}

	// copies a stream to standard output
	class StreamDump implements Runnable {
		private InputStream stream;

		StreamDump(InputStream input) {
			stream = input;
		}

		@Override
		public void run() {
			// Copies one byte at a time to System.out until end of stream, passing bytes through
			// undecoded and leaving the stream open; any Throwable ends the copy with a printed
			// trace.
			try {
				int c;
				while ((c = stream.read()) != -1) {
					System.out.write(c);
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}// end of StreamDump

	/******************************************************************************************************************
	 * 执行shell命令
	 * 
	 * @param command
	 *            命令内容
	 * @param asyna
	 *            boolean :false:读取输出后销毁进程,true:转出输出并等待进程结束
	 * @return Process 启动的进程
	 * @throws InterruptedException
	 *******************************************************************************************************************/
	public Process exec(String command, boolean asyna)
			throws InterruptedException {
		String returnString = "";
		Process pro = null;
		Runtime runTime = Runtime.getRuntime();
		if (runTime == null) {
			log.info("Create runtime false!");
		}
		try {
			log.info("执行命令：" + command);
			// Runtime.exec(String) splits command on whitespace and starts no shell, so pipes,
			// redirections and quoted arguments containing spaces are not interpreted the way
			// exeCmd's shell would interpret them.
			pro = runTime.exec(command);
			// With false, stderr is copied on its own thread, stdout is read to its end and, once
			// both have ended, the process is destroyed. The text collected in returnString is not
			// returned.
			if (asyna == false) {
				Thread errorDump = new Thread(new StreamDump(pro.getErrorStream()),
						"error stream");
				errorDump.start();
				BufferedReader input = new BufferedReader(
						new InputStreamReader(pro.getInputStream()));
				PrintWriter output = new PrintWriter(new OutputStreamWriter(
						pro.getOutputStream()));
				String line;
				while ((line = input.readLine()) != null) {
					returnString = returnString + line + "\n";
				}
				// join also waits for the stderr copy to finish, so nothing from stderr is still
				// being printed when the process is destroyed.
				errorDump.join();
				input.close();
				output.close();
				pro.destroy();
			} else {
				// Both streams are copied on their own threads, which keeps the child's pipes
				// drained while this thread blocks in waitFor.
				new Thread(new StreamDump(pro.getErrorStream()),
						"error stream").start();
				new Thread(new StreamDump(pro.getInputStream()),
						"output stream").start();
				try {
					pro.waitFor();
				} catch (InterruptedException e1) {
					e1.printStackTrace();
					// the process still runs: keep the interrupt and hand it back
					Thread.currentThread().interrupt();
					return pro;
				}
				System.out.println("Exit value: " + pro.exitValue());
			}

		} catch (IOException ex) {
			log.error(ex.toString());

		}
		// Null when exec itself threw; otherwise the process, which the synchronous branch has
		// already destroyed.
		return pro;
	}

	/******************************************************************************************************************
	 * Linux系统下查找指定端口是否被占用，并kill占用此端口的进程
	 * 
	 * @param OccupiedPort
	 *            被占用端口
	 *******************************************************************************************************************/
	public boolean findLinuxOcuppiedPordProcessAndKill(String OccupiedPort) {
		StringBuilder sb = new StringBuilder();

		// lsof -i udp:PORT lists the UDP sockets on that port, one row per socket, with COMMAND
		// and PID as the first two columns.
		sb.append("lsof -i udp:" + OccupiedPort);

		String _Cmd = sb.toString();

		checkProcessQueue.clear();

		List<String> searchInfo = null;
		// A separate instance runs the command, but it is handed this instance's
		// checkProcessQueue, so both use the same queue; overTime is in seconds, so 5000 allows
		// 5,000,000 ms.
		ShellCmdUtil _shellSearchPortCmd = new ShellCmdUtil();
		try {
			searchInfo = _shellSearchPortCmd.exeCmdBackInfo(_Cmd,
					checkProcessQueue, 5000, true);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		boolean isFindOccupiedPid = false;

		if (searchInfo.size() > 0) {
			for (int i = 0; i < searchInfo.size(); i++) {
				String _info = searchInfo.get(i);

				// The lsof header row and the marker lines contain no "udp", so the first match is
				// a socket row; the break handles only that row, even when several processes hold
				// the port.
				if (_info.toLowerCase().contains("udp")) {

					String _newInfo = deleteAddtionalSpace(_info);

					// For example, "java    1234 root   12u  IPv4 0x0 0t0  UDP *:5000" collapses
					// to single spaces and splits into parts[0] "java" and parts[1] "1234".
					String[] parts = _newInfo.split(" ");
					if (parts != null && parts.length > 2) {

						String pidStr = parts[1];
						log.info("提示！在LINUX系统中发现了占用端口：" + OccupiedPort
								+ "的进程，其PID为：" + pidStr + ",进程名为：" + parts[0]);
						// Integer.parseInt throws NumberFormatException if the second column is
						// not numeric, which ends this method with that exception.
						killLinuxProcess(Integer.parseInt(pidStr));
						log.info("提示！系统杀掉了占用端口号为" + OccupiedPort
								+ "的进程(PID:Name):" + pidStr + ":" + parts[0]
								+ ",系统可以正常运行......!");
						isFindOccupiedPid = true;
					}
					break;
				}
			}
		}

		if (isFindOccupiedPid == false) {
			log.info("恭喜！在LINUX系统中没有发现占用端口：" + OccupiedPort
					+ "的进程，系统可以直接启动......!");
		}

		// Returns true whether or not a process was found and killed.
		return true;

	}

	/******************************************************************************************************************
	 * 第一步：找到占用端口的进程 第二步：kill 此进程
	 * 
	 * @param OccupiedPort
	 *            被占用端口
	 *******************************************************************************************************************/
	public boolean findWinOcuppiedPordProcessAndKill(String OccupiedPort) {

		StringBuilder sb = new StringBuilder();

		// findstr matches the port as a substring anywhere in the line, so 80 also matches lines
		// containing 8080; only rows whose local address ends in ":" + port are acted on below.
		sb.append("netstat -ano|findstr " + OccupiedPort);

		String _Cmd = sb.toString();

		checkProcessQueue.clear();

		try {

			// The three-argument exeCmd gives up after 10 s and copies only real output lines,
			// without markers, into checkProcessQueue, which is drained below.
			exeCmd(_Cmd, checkProcessQueue, true);

		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		while (checkProcessQueue.size() > 0) {
			String _info = checkProcessQueue.poll();
			if ((_info.contains("UDP") || _info.contains("udp"))
					&& deleteAddtionalSpace(_info).split(" ")[1].endsWith(":" + OccupiedPort)) {

				// The raw row is split, not the collapsed one, yet the PID stays last because
				// String.split drops trailing empty strings.
				String[] parts = _info.split(" ");
				if (parts.length > 0) {
					String pidStr = parts[parts.length - 1];
					log.info("get data2：" + parts[parts.length - 1]);
					// Each matching row triggers its own taskkill, so a PID listed on several rows
					// is killed once per row.
					killWinProcess(Integer.parseInt(pidStr));
					log.info("在winodws系统中发现了占用端口：" + OccupiedPort
							+ "的进程，其PID为：" + pidStr + ",进程名为：" + parts[0]);
				}

			}
		}

		return true;
	}

	/******************************************************************************************************************
	 * 杀Linux进程
	 * 
	 * @param PID
	 *            杀进程号
	 *******************************************************************************************************************/
	public boolean killLinuxProcess(Integer PID) {
		StringBuilder sb = new StringBuilder();

		// kill -s 9 sends SIGKILL, which the process cannot catch; the command's output is
		// gathered but not inspected, and true is returned regardless.
		sb.append("kill -s 9 " + PID);

		String _Cmd = sb.toString();

		// Clearing checkProcessQueue would drop rows a caller is still reading from it;
		// findLinuxOcuppiedPordProcessAndKill has already copied its rows into a list.
		checkProcessQueue.clear();

		try {

			exeCmd(_Cmd, checkProcessQueue, true);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		return true;
	}

	/******************************************************************************************************************
	 * 杀进程
	 * 
	 * @param pid
	 *            杀进程号
	 *******************************************************************************************************************/
	public boolean killWinProcess(Integer pid) {
		StringBuilder sb = new StringBuilder();

		// /f forces termination; as with killLinuxProcess, the output is ignored and true is
		// always returned.
		sb.append("taskkill /f /pid " + pid);

		String _Cmd = sb.toString();

		// its own queue, so the rows findWinOcuppiedPordProcessAndKill is still walking stay
		ConcurrentLinkedQueue<String> killInfo = new ConcurrentLinkedQueue<String>();

		try {

			exeCmd(_Cmd, killInfo, true);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		return true;
	}

	/******************************************************************************************************************
	 * 去掉字符串中的多余空格(中间多余空格只剩下一个空格,首尾空格都去掉)
	 * 
	 * @param srcString
	 *            源字符串
	 * @return String
	 *******************************************************************************************************************/
	public String deleteAddtionalSpace(String srcString) {
		// Only the space character separates tokens, so tabs stay inside tokens; for example, "  a
		// b " becomes "a b".
		String result = srcString;

		StringTokenizer pas = new StringTokenizer(result, " ");
		result = "";

		while (pas.hasMoreTokens()) {
			String s = pas.nextToken();
			result = result + s + " ";
		}

		return result.trim();
	}

	/******************************************************************************************************************
	 * 测试方法
	 *******************************************************************************************************************/
	public void test() throws Exception {
	}

	/**
	 * @Description: 检测本机网络是否连通
	 * @return: boolean 连通返回true，反之false
	 */
	public static boolean isNetPingUsable() {
		Runtime runtime = Runtime.getRuntime();
		try {
			// ping -c 3 sends three echo requests to a fixed public host; only the exit code is
			// used, with 0 meaning reachable, waitFor blocks until ping ends, and the output is
			// never read.
			Process process = runtime.exec("ping -c 3 www.baidu.com");
			int ret = process.waitFor();
			if (ret != 0) {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * 判断本机进程是否在运行 不需要管PID
	 *
	 * @param proName
	 *            进程名称
	 * @return true表示正在执行，反之false
	 */
	public static boolean isRunning(String proName) {

		try {
			// tasklist rows are matched by substring, so "java" also matches "javaw.exe"; if
			// tasklist cannot be started, the IOException leads to false.
			Process process = Runtime.getRuntime().exec("tasklist");
			Scanner in = new Scanner(process.getInputStream());
			while (in.hasNextLine()) {
				String p = in.nextLine();
				if (p.contains(proName)) {
					in.close();
					return true; }
			}
			in.close();
		} catch (IOException e) {
			log.error(String.format("Check process[%s] running error: " + e.getMessage(), proName));
		}
		return false;
	}
	
	/**
	 * 根据进程名称返回进程的PID列表
	 */
	public List<Integer> findProcessIdsByProcessName(String proName) {
		List<Integer> pids = new ArrayList<Integer>();
		try {
			Process process = null;
			// Index 0 lists processes with tasklist; other systems run ps -ef through grep, whose
			// rows also carry the PID in the second column.
			if (SysUtil.getCurrentOSinfo().osIndex == 0) {
				process = Runtime.getRuntime().exec("tasklist");
			}else{
				process = Runtime.getRuntime().exec(
						new String[] { "/bin/sh", "-c", " ps -ef|grep " + proName});
			}

			Scanner in = new Scanner(process.getInputStream());
			log.info("查找进程"+ proName);
			while (in.hasNextLine()) {
				String p = in.nextLine();
				if (p.contains(proName)) {
					// For example, "ffmpeg.exe   4321 Console   1   10,000 K" becomes
					// "ffmpeg.exe,4321,Console,1,10,000,K", so arr[1] is "4321"; the comma inside
					// the memory column does not matter because only arr[1] is read.
					p=p.replaceAll("\\s+", ",");
					String arr[] = p.split(",");
					// A matching row whose second field is not numeric throws
					// NumberFormatException, which the IOException handler does not catch.
					int pid = Integer.parseInt(arr[1]);
					pids.add(pid);
				}
			}
			log.info("查找到进程ids:"+pids);
			in.close();
		} catch (IOException e) {
			log.error(String.format("Find process[%s] id error: " + e.getMessage(), proName));
		}
		return pids;
	}
	/**
	 * Chooses taskkill for index 0 and kill -s 9 otherwise, and always returns true.
	 */
	public boolean killProcessByPid(Integer pid) {
		if(SysUtil.getCurrentOSinfo().osIndex == 0) {
			this.killWinProcess(pid);
		}else {
			this.killLinuxProcess(pid);
		}
		return true;
	}
	
	public void killProcessByName(String proName) {
		// Kills every PID found in this single lookup; processes started after the lookup are not
		// touched.
		List<Integer> pids = this.findProcessIdsByProcessName(proName);
		for (int i = 0; i < pids.size(); i++) {
			killProcessByPid(pids.get(i));
		}
	}
	
	// 不要使用，有时会导致卡死！！
	public boolean killProcessBlock(String proName) {
		// The PID list is taken once before the loop, while the exit test re-checks the name on
		// every turn, so a process with this name that is not in the list keeps the loop repeating
		// every 100 ms.
		List<Integer> pids = this.findProcessIdsByProcessName(proName);
		do {
			for (int i = 0; i < pids.size(); i++) {
				killProcessByPid(pids.get(i));
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
		} while (ShellCmdUtil.isRunning(proName));
		return true;
	}

	/**
	 * 列出本机所有进程
	 */
	public static void listProcess() {
		try {
			// Prints each tasklist line to standard output; if tasklist cannot be started, the
			// failure is ignored without a message.
			Process process = Runtime.getRuntime().exec("tasklist");
			Scanner in = new Scanner(process.getInputStream());
			while (in.hasNextLine()) {
				System.out.println(in.nextLine());
			}
			in.close();
		} catch (IOException e) {
		}
	}

	/**
	 * 运行一个java进程
	 *
	 * @param path
	 *            java jar包程序路径
	 */
	public static void runJavaProcess(String path) throws IOException {

		System.out.println("启动进程" + path + "。。");
		// exeCommand reads the child's output to its end, so this returns only after the jar
		// closes its standard output; Runtime.exec also splits path on whitespace.
		String result = exeCommand("java -jar " + path);

		System.out.println(result);
	}

	public static String exeCommand(String s) {
		String result = "";
		try {
			Process process = Runtime.getRuntime().exec(s);
			String line = null;
			BufferedReader buffer = new BufferedReader(new InputStreamReader(process.getInputStream()));
			while ((line = buffer.readLine()) != null) {
				System.out.println(line);
				// Each line is prefixed with "**", so lines "a" and "b" give "**a**b", and
				// killJavaProcess splits on this marker; standard error is not read.
				result += "**" + line;
			}
			buffer.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 杀死一个Java进程
	 *
	 * @param name
	 *            进程包名
	 * @throws IOException
	 */
	public static void killJavaProcess(String name) throws IOException {

		String result = exeCommand("jps");
		// The leading "**" makes the first item empty; for example, "**1234 Main" yields items ""
		// and "1234 Main", and the first space-separated field of the second is the PID 1234.
		String[] items = result.split("\\*\\*");
		System.out.println("关掉" + name + "进程。。");
		for (int i = 0; i < items.length; i++) {
			String item = items[i];
			// This is a substring match, so every jps row containing name is killed with taskkill
			// /F.
			if (item.contains(name) == true) {
				String pid = item.split(" ")[0];
				System.out.println(pid);
				exeCommand("taskkill /pid " + pid + " /F");
			}
		}
	}

	public static void main(String[] args) {
		ShellCmdUtil shellCmdUtil = new ShellCmdUtil();
		// Kills each process whose listing row contains "ffmpeg".
		shellCmdUtil.killProcessByName("ffmpeg");
	}

}
