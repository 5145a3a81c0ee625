package galvatro.com.cmd.ex;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.SneakyThrows;
import lombok.ToString;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.CmdFAHRequest;
import galvatro.com.cmd.request.CmdFBHRequest;
import galvatro.com.cmd.response.BaseResponse;
import galvatro.com.cmd.response.CmdFAHResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;
import galvatro.com.service.ServiceCallback;

@EqualsAndHashCode
@ToString
@CmdType(ctrlWord = CmdCtrlEnum.CmdFAH, request = CmdFAHRequest.class, response = CmdFAHResponse.class)
/**
 * 文件上传命令
 */
public class CmdFAH extends CmdBase {
	private static final Logger log = LoggerFactory.getLogger(CmdFAH.class);
	/**
	 * Declared volatile so that the polling loop in the callback sees the false written by CmdFCH
	 * or CmdF7H.
	 */
	public volatile boolean startReceiveData = false;
	/**
	 * Maps each package number to its CmdFBHRequest; CmdFBH writes it, and CmdFCH and generateFile
	 * read it.
	 */
	public ConcurrentHashMap receiveHashMap = new ConcurrentHashMap();
	/**
	 * Filled by CmdFCH with the package numbers that are still missing, e.g. [3,5] when 1, 2 and 4
	 * of 5 have arrived.
	 */
	public List noReceivePackNumList = new ArrayList();
	public CmdFAHRequest request;
	/**
	 * The running download of each device, by device code; CmdFBH, CmdFCH, CmdFDH and CmdF7H
	 * use its state.
	 */
	public static ConcurrentHashMap<String, CmdFAH> uploads = new ConcurrentHashMap<>();
	/**
	 * Static, so it holds the path of the most recent download across all instances and devices.
	 */
	public static String serverFileName;
	@Getter
	@Setter
	public ServiceCallback<DeviceCommandResponse> firstResponseCallback;
	/**
	 * Ensures that the second request is sent at most once per exeCmdByServer run, even if more
	 * replies reach the callback.
	 */
	@Getter
	@Setter
	private boolean sendedSecondPacket = false;

	@SneakyThrows
	@Override
	public boolean exeCmdByDevice() {
		// The reply frame is parsed with byteToObj, and SneakyThrows lets its checked exceptions
		// escape.
		byteToObj(this.cmdBytes, CmdFAHResponse.class);
		return false;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() {
		sendedSecondPacket = false;
		noReceivePackNumList.clear();
		uploads.put(deviceInfo.getDeviceCode(), this);
		this.sendUdpInfoToDevice();
		String fileName = request.getFileName();
		// A slash is checked first, so a name with both separators is cut at the last slash, e.g.
		// "x\y/z.dat" becomes "z.dat".
		if (request.getFileName().indexOf("/") > -1) {
			String[] items = request.getFileName().split("/");
			fileName = items[items.length - 1];
		} else if (request.getFileName().indexOf("\\") > -1) {
			String[] items = request.getFileName().split("\\\\");
			fileName = items[items.length - 1];
		}
		serverFileName = "d://download" + File.separator + fileName;
		File file = new File(serverFileName);
		if (file.exists()) {
			file.delete();
		}
		String finalFileName = fileName;
		this.serviceCallback = new ServiceCallback() {
			@Override
			public void onResponse(BaseResponse response) {
				// After the second send sets packageNum to a nonzero value, later replies no
				// longer start another receive cycle.
				if (request.getPackageNum() != 0) {
					return;
				}
				if (sendedSecondPacket) {
					return;
				}
				sendedSecondPacket = true;

				DeviceCommandResponse deviceCommandResponse = (DeviceCommandResponse) response;
				// firstResponseCallback is told about the first reply before it is checked for
				// success, so failures reach it too.
				if (firstResponseCallback != null) {
					firstResponseCallback.onResponse(deviceCommandResponse);
				}
				if (!deviceCommandResponse.isSuccess()) {
					return;
				}
				CmdFAHResponse cmdFAHResponse = (CmdFAHResponse) deviceCommandResponse.getCmdResponse();
				if (cmdFAHResponse.getErrorCode() != 0) {
					return;
				}
				// The device's package count becomes the upper bound that CmdFBH uses to accept
				// packages, e.g. 25 allows numbers 1 to 25.
				request.setPackageNum(cmdFAHResponse.getPackageNum());
				sendUdpInfoToDevice(objToBytes(request));
				//设置开始接收数据
				startReceiveData = true;
				receiveHashMap.clear();
				// This loop blocks the thread running the callback until another command clears
				// startReceiveData, then writes the file once.
				while (true) {
					if (!startReceiveData) {
						generateFile("d://download", finalFileName);
						break;
					}
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		};
		// Returns the reply to the first request; the file transfer continues later inside the
		// callback.
		return deviceResponse(100000);
	}


	/**
	 * 生成上传文件
	 *
	 * @param path
	 * @param fileName
	 */
	public boolean generateFile(String path, String fileName) {
		//判断Path下载文件路径是否存在，不存在则创建这个目录path
		File dir = new File(path);
		if (!dir.exists()) {
			if (dir.mkdirs()) {
				log.info("生成下载文件路径不存在，将创建一个路径：" + path);
			} else {
				log.info("生成下载文件路径失败！");
			}
		}

		log.info("生成下载文件路径是：" + path);

		String uploadFileName = path + File.separator + fileName;
		log.info("生成设备上传文件的绝对路径是：" + uploadFileName);
		//判断name新文件是否存在，不存在创建一个新的文件，存在则删除之前的同名文件
		File file = new File(uploadFileName);
		// Any old file is deleted and an empty one created, so the append-mode stream below starts
		// from zero length.
		if (file.exists()) {
			file.delete();
		}
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
			log.info("系统创建了一个新的文件名：" + uploadFileName);
		}
		try {
			OutputStream output = new BufferedOutputStream(new FileOutputStream(uploadFileName, true));
			// Packages 1 to size are written in order, e.g. keys {1,2,4} check 1, 2 and then 3; 3
			// is missing, so the method returns false with packages 1 and 2 already written. An
			// empty map gives an empty file and returns true.
			for (int i = 1; i < receiveHashMap.size() + 1; i++) {
				if (!receiveHashMap.containsKey(i)) {
					log.info("生成上传文件 时出错，发现有的包不存在，不能生成文件......!");
					output.close();
					return false;
				}
				CmdFBHRequest request = (CmdFBHRequest) receiveHashMap.get(i);
				output.write(request.fileStreamBytes, 0, request.fileStreamBytes.length);
			}
			output.flush();
			output.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.info("生成上传文件 时出错,错误信息：" + e.getMessage() + e.getStackTrace());
		}
		return false;
	}
}
