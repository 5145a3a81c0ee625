/*
 * Converts between objects whose fields carry CmdField annotations and flat byte sequences, in
 * both directions. objToHex flattens collections, maps, iterables and object arrays element by
 * element. For any other object it writes its annotated declared fields in ascending order value,
 * with fixed widths, special layouts for IP, time and card-number types, and recursion into nested
 * objects. The byteToObj methods run the reverse walk: they sort the declared fields by order and
 * read each from a running index over the bytes, recursing for nested objects and lists. A field
 * flagged lastArrayLength, or an int field naming a listLengthField, supplies the element count
 * for a list read later. The static showLog flag is shared by both directions and turns on
 * per-field logging.
 */
package galvatro.com.base.util;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.sf.json.JSONArray;

import org.apache.commons.lang.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

public class CmdUtil {

    private static final Logger log = LoggerFactory.getLogger(CmdUtil.class);

    /**
     * When true, objToHex and byteToObj log each plain field's name, value and bytes. It is a
     * mutable static, so setting it affects every caller in the process.
     */
    public static boolean showLog = false;

    /**
     * Returns the field with the smallest order key at or above index, stepping up one key per
     * recursive call. For keys {1, 3, 7} and index 2 it checks 2, then 3, and returns the field at
     * 3. A key at or above index must exist, or the recursion does not end.
     */
    private static Field next(Map<Integer, Field> fieldMap, int index) {
        if (fieldMap.containsKey(index)) {
            return fieldMap.get(index);
        }
        return next(fieldMap, ++index);
    }

    /**
     * Encodes obj into a new list of bytes, and a null obj gives an empty list. Containers are
     * flattened by recursing on each element. Any other object is written field by field from its
     * own declared fields, with no superclass fields. A field error ends the whole call with a
     * RuntimeException.
     */
    public static List<Byte> objToHex(Object obj) {
        List<Byte> byteList = new ArrayList<Byte>();
        if (obj == null) {
            return byteList;
        }
        if (obj instanceof Collection<?>) {
            for (Object b : (Collection<?>) obj) {
                // Null elements of a collection add no bytes at all, not even padding.
                if (b == null) {
                    continue;
                }
                // ClassUtil.isBasicType decides which elements are written directly. Among those,
                // a String gives its platform-default charset bytes and an Integer gives only its
                // lowest byte, so 300 becomes 0x2C. Other basic types add no bytes.
                if (ClassUtil.isBasicType(b.getClass())) {
                    if (b instanceof String) {
                        byte[] bytes = String.valueOf(b).getBytes();
                        byteList.addAll(byteArrayToList(bytes));
                    } else if (b instanceof Integer || b.getClass().equals(int.class)) {
                        int i = (Integer) b;
                        byteList.add((byte) i);
                    }
                } else {
                    // Non-basic elements are encoded as objects in their own right, so their
                    // annotated fields follow one another with no separator.
                    byteList.addAll(objToHex(b));
                }
            }
            return byteList;
        } else if (obj instanceof Map<?, ?>) {
            for (Object b : ((Map<?, ?>) obj).values()) {
                byteList.addAll(objToHex(b));
            }
            return byteList;
        } else if (obj instanceof Iterable<?>) {
            Iterator<?> iterator = ((Iterable<?>) obj).iterator();
            while (iterator.hasNext()) {
                Object b = iterator.next();
                byteList.addAll(objToHex(b));
            }
            return byteList;
        } else if (obj.getClass().isArray()) {
            for (Object b : (Object[]) obj) {
                byteList.addAll(objToHex(b));
            }
            return byteList;
        } else {
            Class c = obj.getClass();
            // 利用order，设置序号
            Map<Integer, Field> fieldMap = new HashMap<Integer, Field>();
            // getDeclaredFields returns only this class's own fields. Fields without CmdField are
            // ignored here.
            Field[] fields = c.getDeclaredFields();
            boolean lastArrayLength = false;// 最后一个属性标记为lastArrayLength
            for (Field f : fields) {
                CmdField cmdField = f.getAnnotation(CmdField.class);
                if (cmdField != null) {
                    // Validation runs in declaration order, before anything is written. Two fields
                    // sharing an order value are rejected. A field with no positive length is
                    // accepted only if it is a parent, is marked last, or comes directly after a
                    // field flagged lastArrayLength, whose count gives it its size.
                    if (fieldMap.containsKey(cmdField.order())) {
                        throw new RuntimeException(
                                "实体类【" + c.getName() + "】中属性【" + f.getName() + "】与【"
                                        + fieldMap.get(cmdField.order()).getName()
                                        + "】排序相同。。。。。。。。。");
                    } else if (cmdField.parent() == false && lastArrayLength == false && cmdField.length() <= 0
                            && cmdField.last() == false) {
                        throw new RuntimeException("实体类【" + c.getName() + "】中属性【" + f.getName() + "】长度未定义。。。。。。。。。");
                    } else {
                        // After this loop, lastArrayLength holds the flag of the last annotated
                        // field in declaration order. The write loop reads that value before the
                        // first field.
                        lastArrayLength = cmdField.lastArrayLength();
                        fieldMap.put(cmdField.order(), f);
                    }
                }
            }
            // Fields are written in ascending order value, not declaration order. Each pass asks
            // next for the lowest order at or above lastOrder, so gaps are allowed. For orders 1,
            // 2 and 5 the loop visits 1 (lastOrder becomes 2), then 2 (lastOrder 3), then 5, which
            // is fieldMap.size() passes in all.
            int lastOrder = 0;
            for (int i = 0; i < fieldMap.size(); i++) {
                // list keeps the lastArrayLength flag read before this field. When it is true,
                // this field is a counted sequence and is written element by element without a
                // fixed total width.
                boolean list = lastArrayLength;
                Field f = next(fieldMap, lastOrder);
                f.setAccessible(true);
                CmdField cmdField = f.getAnnotation(CmdField.class);
                // Moving lastOrder one past the current order makes the next lookup skip this
                // field. The flag is then updated for the field that follows.
                lastOrder = cmdField.order() + 1;
                lastArrayLength = cmdField.lastArrayLength();
                try {
                    if (cmdField.parent() == true) {
                        // 说明有子实体类
                        Object val = null;
                        try {
                            val = f.get(obj);
                        } catch (IllegalAccessException e) {
                            log.error(e.getMessage(), e);
                            continue;
                        }
                        // A null nested object writes nothing, so it takes up no width in the
                        // output.
                        if (val != null) {
                            List<Byte> valByte = objToHex(val);
                            byteList.addAll(valByte);
                        }
                    } else if (list == true) {
                        // 上一个属性是列表长度，本属性长度不限定
                        Object val = null;
                        try {
                            val = f.get(obj);
                        } catch (IllegalAccessException e) {
                            log.error(e.getMessage(), e);
                            continue;
                        }
                        if (val != null) {
                            List<Byte> valByte = new ArrayList<>();
                            // JSONArray.fromObject turns the value into a json-lib array, so
                            // lists, arrays and single values are all walked the same way. Each
                            // element is sized by this field's length.
                            JSONArray jsonArray = JSONArray.fromObject(val);
                            for (Object o : jsonArray) {
                                if (o.getClass().equals(int.class) || o.getClass().equals(Integer.class)
                                        || o.getClass().equals(long.class) || o.getClass().equals(Long.class)) {
                                    // Integer and Long elements go through BasicUtil.intToBytes
                                    // with the field's length as width. Long values are first cut
                                    // to int by intValue.
                                    valByte.addAll(byteArrayToList(
                                            BasicUtil.intToBytes(((Number) o).intValue(), cmdField.length())));
                                } else if (o.getClass().equals(byte.class) || o.getClass().equals(Byte.class)) {
                                    // A single Byte is widened to length by makeUpLength, which
                                    // puts 0xFF in front of it. For length 2, 0x05 becomes FF 05.
                                    byte[] b = new byte[] { (Byte) o };
                                    valByte.addAll(makeUpLength(b, cmdField.length(), 1));
                                } else if (o.getClass().equals(String.class)) {
                                    valByte.addAll(makeUpLength(String.valueOf(o).getBytes(), cmdField.length(), 1));
                                } else {
                                    // Elements of any other type are encoded recursively as
                                    // objects, so each contributes its own annotated fields.
                                    valByte.addAll(objToHex(o));
                                }
                            }
                            byteList.addAll(valByte);
                        }
                    } else if (cmdField.array()) {
                        // A byte[] field is written whole, whatever its length setting.
                        if ("byte[]".equals(f.getType().getTypeName())) {
                            byte[] bytes = (byte[]) f.get(obj);
                            byteList.addAll(byteArrayToList(bytes));
                        } else {
                            JSONArray jsonArray = JSONArray.fromObject(f.get(obj));
                            // An empty array writes nothing.
                            if (jsonArray.size() == 0) {

                            } else {
                                for (Object b : jsonArray) {
                                    if (b.getClass().equals(int.class) || b.getClass().equals(Integer.class)
                                            || b.getClass().equals(long.class) || b.getClass().equals(Long.class)) {
                                        // byteValue keeps only the low byte of an Integer or Long
                                        // element, then makeUpLength pads it to length with
                                        // leading 0xFF. For length 2, 258 becomes FF 02. Elements
                                        // of other types write nothing.
                                        byteList.addAll(makeUpLength(new byte[] { ((Number) b).byteValue() }, cmdField.length(), 1));
                                    } else if (b.getClass().equals(byte.class) || b.getClass().equals(Byte.class)) {
                                        byteList.addAll(makeUpLength(new byte[] { ((byte) b) }, cmdField.length(), 1));
                                    } else if (b.getClass().equals(String.class)) {
                                        byteList.addAll(makeUpLength(String.valueOf(b).getBytes(), cmdField.length(), 1));
                                    }
                                }
                            }
                        }
                    } else {
                        // The buffer starts as length zero bytes, so a null value writes zeros. A
                        // branch below may replace it with an array of a different size, which the
                        // write loop then cuts or pads.
                        byte[] valByte = new byte[cmdField.length()];
                        Object val = null;
                        try {
                            val = f.get(obj);
                            if (val != null) {
                                if (cmdField.type() == CmdFieldType.IP && !"".equals(val)) {
                                    String[] ip = String.valueOf(val).split("\\.");
                                    for (int n = 0; n < ip.length; n++) {
                                        valByte[n] = (byte) (Integer.valueOf(ip[n]).intValue());
                                    }
                                } else if (cmdField.type() == CmdFieldType.TIME_YEAR_SECOND) {
                                    Date date = null;
                                    // A Long is taken as epoch milliseconds. Formatting uses the
                                    // default time zone, and the six bytes are year minus 2000,
                                    // month, day, hour, minute and second, so length must be at
                                    // least 6.
                                    if (long.class.equals(val.getClass()) || val instanceof Long) {
                                        date = new Date(Long.valueOf(String.valueOf(val)));
                                    } else if (val instanceof Date) {
                                        date = (Date) val;
                                    }
                                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                                    String dateStr = format.format(date);
                                    // Because the year is stored as its offset from 2000, only
                                    // years whose offset fits an unsigned byte (0 to 255) come
                                    // back unchanged when decoded.
                                    valByte[0] = (byte) (Integer.valueOf(dateStr.substring(0, 4)) - 2000);
                                    valByte[1] = (byte) (Integer.valueOf(dateStr.substring(4, 6)).intValue());
                                    valByte[2] = (byte) (Integer.valueOf(dateStr.substring(6, 8)).intValue());
                                    valByte[3] = (byte) (Integer.valueOf(dateStr.substring(8, 10)).intValue());
                                    valByte[4] = (byte) (Integer.valueOf(dateStr.substring(10, 12)).intValue());
                                    valByte[5] = (byte) (Integer.valueOf(dateStr.substring(12, 14)).intValue());
                                } else if (cmdField.type() == CmdFieldType.TIME_HOUR_SECOND) {
                                    // The value must be text shaped as "H:M:S", each part as a
                                    // number. "08:05:30" becomes 08 05 1E.
                                    String[] timeStr = val.toString().split(":");
                                    valByte[0] = (byte) (Integer.valueOf(timeStr[0]).intValue());
                                    valByte[1] = (byte) (Integer.valueOf(timeStr[1]).intValue());
                                    valByte[2] = (byte) (Integer.valueOf(timeStr[2]).intValue());
                                } else if (cmdField.type() == CmdFieldType.TIME_MINUTE_SECOND) {
                                    // An int field holds a total count of seconds that is split
                                    // into minutes and seconds. 125 becomes 02 05. A String field
                                    // is read as "M:S" instead.
                                    if (int.class.equals(f.getType())) {
                                        int valInt = Integer.valueOf(String.valueOf(val));
                                        valByte[0] = (byte) (valInt / 60);
                                        valByte[1] = (byte) (valInt % 60);
                                    } else if (val instanceof String) {
                                        String[] timeStr = val.toString().split(":");
                                        valByte[0] = (byte) (Integer.valueOf(timeStr[0]).intValue());
                                        valByte[1] = (byte) (Integer.valueOf(timeStr[1]).intValue());
                                    }
                                } else if (cmdField.type() == CmdFieldType.CARD_NO) {
                                    String cardNo = String.valueOf(val);
                                    // The card number is padded on the left with 'F' to twice the
                                    // byte length, then read as hex. With length 4, "12345"
                                    // becomes "FFF12345" and writes FF F1 23 45.
                                    for (int n = cardNo.length(); n < cmdField.length() * 2; n++) {
                                        cardNo = "F" + cardNo;
                                    }
                                    valByte = hexStringToBytes(cardNo);
                                } else if (cmdField.last() == true) {
                                    // A last field is written with its own size, not length.
                                    // byte[] is used as is, int[] keeps the low byte of each
                                    // element, and a String is encoded as UTF-8.
                                    if (f.getType().getTypeName().equals("byte[]")) {
                                        valByte = (byte[]) val;
                                    } else if (f.getType().getTypeName().equals("int[]")) {
                                        int[] is = (int[]) val;
                                        valByte = new byte[is.length];
                                        for (int n = 0; n < valByte.length; n++) {
                                            valByte[n] = (byte) is[n];
                                        }
                                    } else if (val instanceof String) {
                                        valByte = ((String) val).getBytes("utf-8");
                                    }
                                } else if (cmdField.isHexByte() && val instanceof String) {
                                    // For isHexByte strings, the text is decoded two hex digits
                                    // per byte, so "0A1B" writes 0A 1B.
                                    valByte = hexStringToBytes(String.valueOf(val));
                                } else if (int.class.equals(val.getClass()) || val instanceof Integer
                                        || long.class.equals(val.getClass()) || val instanceof Long) {
                                    // Integer and Long values are parsed as int via their text, so
                                    // a Long outside the int range makes Integer.valueOf throw and
                                    // fails the whole frame. BasicUtil.intToBytes then lays out
                                    // length bytes.
                                    Integer ii = Integer.valueOf(String.valueOf(val));
                                    valByte = BasicUtil.intToBytes(ii, cmdField.length());
                                } else if (val instanceof Double || val.getClass().equals(double.class)) {
                                    // BasicUtil.double2Bytes sets the byte count produced here.
                                    // The write loop below still emits exactly length bytes,
                                    // cutting or zero-padding this result.
                                    if (cmdField.length() != 8) {
                                        log.info(f.getName() + "类型是double,长度自动变成8字节");
                                    }
                                    double vald = (Double) val;
                                    valByte = BasicUtil.double2Bytes(vald);
                                } else if (val instanceof Float || val.getClass().equals(float.class)) {
                                    if (cmdField.length() != 8) {
                                        log.info(f.getName() + "类型是float,长度自动变成4字节");
                                    }
                                    float valf = (Float) val;
                                    valByte = BasicUtil.float2byte(valf);
                                } else if (f.getType().getTypeName().equals("byte[]")) {
                                    valByte = (byte[]) val;
                                } else {
                                    // Anything else is written as the platform-default bytes of
                                    // its String.valueOf text.
                                    valByte = String.valueOf(val).getBytes();
                                }
                            }
                        } catch (IllegalAccessException e) {
                            log.error(e.getMessage(), e);
                        }
                        // valByte is logged before the padding below is applied, so the log may
                        // show more or fewer bytes than are written.
                        if (showLog) {
                            log.info("【" + f.getName() + "】的值为【" + val + "】，要求长度为【" + cmdField.length()
                                    + "】，转16进制字节：" + BasicUtil.byteToHexStr(valByte));
                        }
                        // A last field adds all of valByte, so the frame grows with the value.
                        if (cmdField.last() == true) {
                            for (int j = 0; j < valByte.length; j++) {
                                byteList.add(valByte[j]);
                            }
                        } else {
                            // Fixed fields always take exactly length bytes. Missing bytes are
                            // zero on the right and extra bytes are dropped, so "AB" with length 4
                            // writes 41 42 00 00.
                            for (int j = 0; j < cmdField.length(); j++) {
                                byteList.add((byte) (j >= valByte.length ? 0 : valByte[j]));
                            }
                        }
                    }
                } catch (Exception e) {
                    log.error("解析异常:" + f.getName() + "," + f.getType().getTypeName());
                    log.error(e.getMessage(), e);
                    // A field that cannot be written fails the whole frame rather than shortening it.
                    throw new RuntimeException(e);
                }
            }
            return byteList;
        }
    }

    /**
     * Widens or cuts a byte array to length, filling with 0xFF. dir 1 pads in front; any other dir
     * pads behind and truncates to length.
     */
    private static List<Byte> makeUpLength(byte[] bytes, int length, int dir) {
        List<Byte> result = new ArrayList<>();
        if (dir == 1) {
            // Pads on the left with 0xFF up to length; longer bytes are kept whole.
            for (int j = Math.min(0, bytes.length - length); j < bytes.length; j++) {
                result.add((byte) (j < 0 ? 0xFF : bytes[j]));
            }
        } else {
            // The trailing form keeps the first length bytes. For {0x05} and length 3 it gives 05
            // FF FF.
            for (int j = 0; j < length; j++) {
                result.add((byte) (j >= bytes.length ? 0xFF : bytes[j]));
            }
        }
        return result;
    }

    /**
     * Gives the value of an upper-case hex digit. Any other character gives -1.
     */
    private static byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * Decodes hex text two characters per byte. Null or empty input returns null, and an odd final
     * character is ignored, so "1a2" gives only 0x1A.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        // Upper-casing first lets lower-case digits match the upper-case lookup in charToByte.
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // The high digit is shifted into the upper four bits and ORed with the low digit. For
            // "A5", 10 << 4 | 5 = 0xA5.
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    public static void main(String[] args) {
        int i = 0;
        // i++ passes the old value, so this prints 0.
        print(i++);
    }

    public static void print(int a) {
        System.out.println(a);
    }

    /**
     * 根据属性的排序，将字节数组转换为对象
     *
     * @return 已读取的字节数
     */
    private static int byteToObj(Object obj, List<Byte> byteList) {
        // index is the read position within byteList and, at the end, the number of bytes this
        // object used. Callers add it to their own position, so nested objects and list elements
        // are read one after another.
        int index = 0;
        try {
            if (obj == null) {
                return 0;
            }
            // Every declared field must carry CmdField. Otherwise getAnnotation returns null and
            // this sort throws.
            List<Field> fieldList = Stream.of(obj.getClass().getDeclaredFields()).collect(Collectors.toList());
            Collections.sort(fieldList, Comparator.comparing(field -> field.getAnnotation(CmdField.class).order()));
            // Maps a list field's name to an element count read earlier from an int field whose
            // listLengthField names it. The count is used and removed when that list is read.
            Map<String, Integer> listFieldInfo = new HashMap<>();
            for (int n = 0; n < fieldList.size(); n++) {
                Field field = fieldList.get(n);
                field.setAccessible(true);
                CmdField cmdField = field.getAnnotation(CmdField.class);
                // A lastArrayLength field holds the element count of the field right after it.
                // That next field is filled here and skipped by the outer loop through n++.
                if (cmdField.lastArrayLength() == true) {
                    int fieldLength = cmdField.length();
                    List<Byte> bytes = byteList.subList(index, index + fieldLength);
                    byte[] bytes1 = new byte[fieldLength];
                    for (int i = 0; i < bytes.size(); i++) {
                        bytes1[i] = bytes.get(i);
                    }
                    // The count takes length bytes at the current position and is turned into an
                    // int by BasicUtil.bytesToInt.
                    int length = BasicUtil.bytesToInt(bytes1);
                    index += fieldLength;
                    // checkCount rejects a count that is negative or larger than the bytes left.
                    // Its IndexOutOfBoundsException is the kind the public wrappers catch.
                    length = checkCount(field.getName(), length, byteList.size() - index);
                    try {
                        field.set(obj, length);
                    } catch (IllegalAccessException e) {
                        log.error(e.getMessage(), e);
                    }
                    // With a count of zero, the next field is skipped and keeps its default value.
                    if (length == 0) {
                        n++;
                    } else {
                        n++;
                        Field lastField = fieldList.get(n);
                        try {
                            lastField.setAccessible(true);
                            if (lastField.getType().getName().equals(List.class.getName())) {
                                Type type = lastField.getGenericType();
                                String typeAllName = type.getTypeName();
                                // The element class is taken from between '<' and the final
                                // character of the generic type name. "java.util.List<a.b.Item>"
                                // gives "a.b.Item", which needs a no-argument constructor.
                                String typeName = typeAllName.substring(typeAllName.indexOf("<") + 1,
                                        typeAllName.length() - 1);
                                List<Object> list = new ArrayList<>();
                                int ii = 0;
                                for (int i = 0; i < length; i++) {
                                    Object object = null;
                                    try {
                                        // An element whose class cannot be created is left out,
                                        // and no bytes are used for it.
                                        object = Class.forName(typeName).newInstance();
                                    } catch (InstantiationException | ClassNotFoundException e) {
                                        log.error(e.getMessage(), e);
                                        continue;
                                    }
                                    // Each element is decoded from everything still unread, and
                                    // the position moves on by the bytes it used.
                                    int ij = byteToObj(object, byteList.subList(index, byteList.size()));
                                    index += ij;
                                    ii += ij;
                                    list.add(object);
                                }
                                lastField.set(obj, list);
                            } else if (lastField.getType().isArray()) {
                                Object[] objects = new Object[length];
                                Type type = lastField.getGenericType();
                                String typeAllName = type.getTypeName();
                                // The component class name is the text before "[", so "a.b.Item[]"
                                // gives "a.b.Item". Elements that cannot be created stay null in
                                // their slot.
                                String typeName = typeAllName.substring(0, typeAllName.indexOf("["));
                                int ii = 0;
                                for (int i = 0; i < length; i++) {
                                    Object object = null;
                                    try {
                                        object = Class.forName(typeName).newInstance();
                                    } catch (InstantiationException | ClassNotFoundException e) {
                                        log.error(e.getMessage(), e);
                                        continue;
                                    }
                                    int ij = byteToObj(object, byteList.subList(index, byteList.size()));
                                    index += ij;
                                    ii += ij;
                                    objects[i] = object;
                                }
                                // Arrays.copyOf turns the Object[] into an array of the field's
                                // real component type, so field.set accepts it.
                                lastField.set(obj, Arrays.copyOf(objects, length, (Class) lastField.getType()));
                            }
                        } catch (IllegalAccessException e) {
                            log.error(e.getMessage(), e);
                        }
                    }
                } else if (cmdField.parent() == true) {
                    // 说明有子实体类
                    if (cmdField.listClass().length > 0) {
                        // Each class in listClass is decoded once, in order, from the running
                        // position. The element count then comes from listFieldInfo, and any
                        // further elements are instances of the last listed class.
                        List<Object> objectList = new ArrayList<>();
                        Class[] classes = cmdField.listClass();
                        for (Class c : classes) {
                            Object oj;
                            try {
                                oj = Class.forName(c.getName()).newInstance();
                            } catch (InstantiationException | ClassNotFoundException | IllegalAccessException e) {
                                log.error(e.getMessage(), e);
                                continue;
                            }
                            int ii = byteToObj(oj, byteList.subList(index, byteList.size()));
                            index += ii;
                            objectList.add(oj);
                        }
                        // A list with no count recorded by an earlier int field stops this
                        // object's decoding and returns -1 instead of a byte count.
                        if (!listFieldInfo.containsKey(field.getName())) {
                            log.error("列表{}长度没有定义", field.getName());
                            listFieldInfo.remove(field.getName());
                            return -1;
                        } else {
                            // The upper bound is the elements already decoded plus the bytes left.
                            // With a count of 5 and two listed classes, three more elements of the
                            // second class are read.
                            int listLength = checkCount(field.getName(), listFieldInfo.get(field.getName()),
                                    classes.length + byteList.size() - index);
                            for (int m = classes.length; m < listLength; m++) {
                                Object oj;
                                try {
                                    oj = Class.forName(classes[classes.length - 1].getName()).newInstance();
                                } catch (InstantiationException | ClassNotFoundException | IllegalAccessException e) {
                                    log.error(e.getMessage(), e);
                                    continue;
                                }
                                // index++ hands the sublist the old position and then adds one,
                                // and ii - 1 removes that one again, so index moves by ii in
                                // total.
                                int ii = byteToObj(oj, byteList.subList(index++, byteList.size()));
                                index += ii - 1;
                                objectList.add(oj);
                            }
                            // Removing the entry means a later list with the same name needs a new
                            // count.
                            listFieldInfo.remove(field.getName());
                        }
                        try {
                            field.set(obj, objectList);
                        } catch (IllegalAccessException e) {
                            log.error(e.getMessage(), e);
                        }
                    } else {
                        // A single nested object is created from the field's declared type and
                        // decoded in place. If it cannot be created, the field stays unset and no
                        // bytes are used.
                        Object b;
                        try {
                            b = Class.forName(field.getType().getName()).newInstance();
                        } catch (InstantiationException | ClassNotFoundException | IllegalAccessException e) {
                            log.error(e.getMessage(), e);
                            continue;
                        }
                        int ii = byteToObj(b, byteList.subList(index, byteList.size()));
                        index += ii;
                        try {
                            field.set(obj, b);
                        } catch (IllegalAccessException e) {
                            log.error(e.getMessage(), e);
                        }
                    }
                } else if (cmdField.array()) {// 不包含List
                    try {
                        // An array field takes every byte that remains, so only a final field
                        // should be an array.
                        int length = byteList.size() - index;
                        Type type = field.getGenericType();
                        String typeAllName = type.getTypeName();
                        String typeName = typeAllName.substring(0, typeAllName.indexOf("["));
                        Object objValues = null;
                        int k = 0;
                        switch (typeName) {
                            case "byte":
                                byte[] bytes = new byte[length];
                                while (index < byteList.size()) {
                                    bytes[k++] = byteList.get(index++);
                                }
                                objValues = bytes;
                                break;
                            case "int":
                                int[] ints = new int[length];
                                while (index < byteList.size()) {
                                    // Each byte becomes an unsigned int from 0 to 255, so 0xFF
                                    // reads as 255.
                                    ints[k++] = byteList.get(index++) & 0xFF;
                                }
                                objValues = ints;
                                break;
                            case "long":
                                // Longs are read in groups of length bytes, or 4 when length is 0.
                                // The group count is rounded down, so with 10 bytes left and width
                                // 4 two longs are read and 2 bytes stay unread.
                                int unitLength = 4;
                                if (cmdField.length() == 0) {
                                    unitLength = 4;
                                } else {
                                    unitLength = cmdField.length();
                                }
                                long[] longs = new long[length / unitLength];
                                while (k < longs.length) {
                                    byte[] tmp = ArrayUtils.toPrimitive(byteList.subList(index, index + unitLength).toArray(new Byte[0]));
                                    index += unitLength;
                                    longs[k++] = BasicUtil.bytesToLong(tmp);
                                }
                                objValues = longs;
                                break;
                            default:
                                break;
                        }
                        // Component types other than byte, int and long set the field to null.
                        field.set(obj, objValues);
                    } catch (Exception e) {
                        // A failure here is printed but does not stop the decode; index stays
                        // where the read stopped.
                        e.printStackTrace();
                    }
                } else {
                    Object val = null;
                    // The start position is kept so a failed read can jump to this field's end.
                    int beginIndex = index;
                    try {
                        int length = cmdField.length();
                        byte[] bytes = new byte[cmdField.length()];
                        if (cmdField.type().equals(CmdFieldType.IP)) {
                            for (int i = 0; i < cmdField.length(); i++) {
                                bytes[i] = byteList.get(index++);
                            }
                            val = (bytes[0] & 0XFF) + "." + (bytes[1] & 0XFF) +
                                    "." + (bytes[2] & 0XFF) + "." + (bytes[3] & 0XFF);
                        } else if (cmdField.type().equals(CmdFieldType.TIME_YEAR_SECOND)) {
                            for (int i = 0; i < cmdField.length(); i++) {
                                bytes[i] = byteList.get(index++);
                            }
                            // The six bytes mirror the encoder's layout, with the year stored as
                            // an offset from 2000.
                            int year = 2000 + (bytes[0] & 0XFF);
                            int month = (bytes[1] & 0XFF);
                            int day = (bytes[2] & 0XFF);
                            int hour = (bytes[3] & 0XFF);
                            int minute = (bytes[4] & 0XFF);
                            int second = (bytes[5] & 0XFF);
                            // The text built below has no zero padding. The numeric fields of
                            // SimpleDateFormat accept one-digit values, and a parse failure is
                            // logged and leaves the value null.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String timeStr = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
                            try {
                                val = format.parse(timeStr);
                            } catch (ParseException e) {
                                log.error("时间格式错误[{}}]=[{}}]", BasicUtil.byteToHexStr(bytes), timeStr);
                                log.error(e.getMessage(), e);
                            }
                        } else if (cmdField.type().equals(CmdFieldType.TIME_HOUR_SECOND)) {
                            for (int i = 0; i < cmdField.length(); i++) {
                                bytes[i] = byteList.get(index++);
                            }
                            int hour = (bytes[0] & 0XFF);
                            int minute = (bytes[1] & 0XFF);
                            int second = (bytes[2] & 0XFF);
                            // The result has no zero padding: 08 05 1E gives "8:5:30", not
                            // "08:05:30".
                            val = hour + ":" + minute + ":" + second;
                        } else if (cmdField.type().equals(CmdFieldType.TIME_MINUTE_SECOND)) {
                            for (int i = 0; i < cmdField.length(); i++) {
                                bytes[i] = byteList.get(index++);
                            }
                            int minute = (bytes[0] & 0XFF);
                            int second = (bytes[1] & 0XFF);
                            val = minute + ":" + second;
                        } else if (cmdField.type().equals(CmdFieldType.CARD_NO)) {
                            for (int i = 0; i < cmdField.length(); i++) {
                                bytes[i] = byteList.get(index++);
                            }
                            String cardNo = BasicUtil.byteToHexStrNoBlank2(bytes);
                            // The padding added by the encoder is stripped from the front. FF F1
                            // 23 45 gives "FFF12345", then "12345". Checking in upper case also
                            // handles lower-case hex text.
                            while (cardNo.length() > 0 && cardNo.substring(0, 1).toUpperCase().equals("F")) {
                                cardNo = cardNo.substring(1);
                            }
                            // For an int field the remaining digits are read as decimal. A letter
                            // other than a leading F makes this throw, and the catch below moves
                            // past the field.
                            if (field.getType().equals(int.class) || field.getType().equals(Integer.class)) {
                                val = Integer.valueOf(cardNo);
                            } else {
                                val = cardNo;
                            }
                        } else {
                            // A last field takes everything that remains instead of its declared
                            // length.
                            if (cmdField.last() == true) {
                                length = byteList.size() - index;
                            }
                            bytes = new byte[length];
                            for (int i = 0; i < length; i++) {
                                // When input runs out, the details are logged, the remaining slots
                                // stay zero and index stops moving, so the field is decoded from
                                // partly zero bytes.
                                if (byteList.size() <= index) {
                                    log.info(
                                            field.getName() + "转换出异常！！接收字节的长度比类要求的长度要小！");
                                    Byte[] bytes2 = new Byte[byteList.size()];
                                    bytes2 = byteList.toArray(bytes2);
                                    log.info("接收的字节是：" + BasicUtil.byteToHexStr(bytes2));
                                    log.info("要转换成的类是" + obj.toString());
                                } else {
                                    bytes[i] = byteList.get(index);
                                    index++;
                                }
                            }
                            if (field.getType().equals(String.class) && cmdField.isHexByte()) {
                                // isHexByte strings decode to the hex text the encoder takes.
                                val = BasicUtil.byteToHexStrNoBlank2(bytes);
                            } else if (field.getType().equals(String.class)) {
                                // Plain String fields are read as UTF-8, which matches the encoder
                                // only for last fields. Other fixed String fields were written
                                // with the platform default charset.
                                val = new String(bytes, "utf-8");
                            } else if (field.getType().equals(Integer.class) || field.getType().equals(int.class)) {
                                int v = BasicUtil.bytesToInt(bytes);
                                val = v;
                                // An int read here can be the count for a later parent list. It is
                                // stored under the list's field name given by listLengthField.
                                if (cmdField.listLengthField().length() > 0) {
                                    listFieldInfo.put(cmdField.listLengthField(), v);
                                }
                            } else if (field.getType().equals(Long.class) || field.getType().equals(long.class)) {
                                val = BasicUtil.bytesToLong(bytes);
                            } else if (field.getType().getTypeName().equals(byte[].class.getTypeName())) {
                                val = bytes;
                            } else if (field.getType().getTypeName().equals(int[].class.getTypeName())) {
                                int[] arrays = new int[bytes.length];
                                for (int k = 0; k < bytes.length; k++) {
                                    // Each byte becomes an unsigned value, the reverse of the
                                    // low-byte cast used when writing int[].
                                    arrays[k] = bytes[k] & 0xFF;
                                }
                                val = arrays;
                            } else {
                                // No branch fits this type, so val stays null and null is passed
                                // to field.set.
                                log.info("属性{}类型为{}，无法解析", field.getName(), field.getType().getTypeName());
                            }
                        }
                        if (showLog) {
                            log.info("【" + field.getName() + "】  从【" + beginIndex
                                    + "】开始获取字节" + BasicUtil.byteToHexStr(bytes) + " 取得值" + val);
                        }
                    } catch (Exception e) {
                        log.error(e.getMessage(), e);
                        // After a failure, index moves to the field's end, however far the read
                        // got, so that the following fields are read past this one.
                        index = beginIndex + cmdField.length();
                        continue;
                    }
                    try {
                        field.set(obj, val);
                    } catch (IllegalAccessException e) {
                        log.error(e.getMessage(), e);
                    }
                }
            }
            // The consumed count lets callers move their own index past this nested object.
            return index;
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            // The exception is logged at every level of recursion and then passed up unchanged.
            // The public wrappers catch only IndexOutOfBoundsException.
            throw e;
        }
    }

    /**
     * 把字节数组转换为对象
     *
     * @param cmdBytes  原始指令字节
     * @param c         对象类型
     * @return 对象
     */
    public static Object byteToObj(byte[] cmdBytes, Class c) throws Exception {
        Object obj = null;
        try {
            try {
                // The class needs an accessible no-argument constructor. Creation failures are
                // logged and rethrown.
                obj = c.newInstance();
            } catch (InstantiationException e) {
                log.error(c.getName() + "创建实例时报错，请确认是否没设request或response", e);
                throw e;
            } catch (IllegalAccessException e) {
                log.error("十六进制指令转实体报错", e);
                throw e;
            }
            Byte[] b = ArrayUtils.toObject(cmdBytes);
            List<Byte> byteList = new ArrayList<Byte>();
            Collections.addAll(byteList, b);
            // The first 10 and the last 2 bytes of the frame are not decoded. A 20-byte frame
            // gives bytes 10 to 17 to the field walk, and a frame shorter than 12 bytes makes
            // subList throw.
            byteList = byteList.subList(10, byteList.size() - 2);
            CmdUtil.byteToObj(obj, byteList);
        } catch (IndexOutOfBoundsException e) {
            log.info("数据域长度与南网协议文档报文有区别，无法解析。。。。。。。。。。。。。。。。");
            log.error(e.getMessage(), e);
        }
        // After an IndexOutOfBoundsException the object is still returned, filled only with the
        // fields read before the failure.
        return obj;
    }

    /**
     * Works like the two-argument form, but beginCut gives the number of leading bytes to skip.
     * The last 2 bytes are still dropped.
     */
    public static Object byteToObj(byte[] cmdBytes, Class c, int beginCut) throws Exception {
        Object obj = null;
        try {
            try {
                obj = c.newInstance();
            } catch (InstantiationException e) {
                log.error("十六进制指令转实体报错", e);
                throw e;
            } catch (IllegalAccessException e) {
                log.error("十六进制指令转实体报错", e);
                throw e;
            }
            Byte[] b = ArrayUtils.toObject(cmdBytes);
            List<Byte> byteList = new ArrayList<Byte>();
            Collections.addAll(byteList, b);
            // beginCut must be between 0 and length minus 2, or subList throws and an unfilled
            // object is returned.
            byteList = byteList.subList(beginCut, byteList.size() - 2);
            CmdUtil.byteToObj(obj, byteList);
        } catch (IndexOutOfBoundsException e) {
            log.info("数据域长度与南网协议文档报文有区别，无法解析。。。。。。。。。。。。。。。。");
            log.error(e.getMessage(), e);
        }
        return obj;
    }

    /**
     * 删除末尾的0
     */
    public static String removeLastZero(String str) {
        // Trailing '0' characters are removed, but the first character is always kept. "1.500"
        // gives "1.5", "000" gives "0", and "" gives "".
        int index = str.length() - 1;
        // The loop stops before position 0, so a string made only of zeros keeps one.
        for (int i = str.length() - 1; i > 0; i--) {
            if (str.charAt(i) == '0') {
                continue;
            }
            index = i;
            break;
        }
        return str.substring(0, index + 1);
    }

    /**
     * Keeps a decoded count inside 0 to available. Anything else throws IndexOutOfBoundsException,
     * which makes the public byteToObj methods give up and return the partly filled object.
     */
    private static int checkCount(String fieldName, int count, int available) {
        if (count < 0 || count > available) {
            throw new IndexOutOfBoundsException("列表" + fieldName + "长度" + count + "超出数据范围" + available);
        }
        return count;
    }

    /**
     * Copies each byte into a new boxed list, in the same order.
     */
    private static List<Byte> byteArrayToList(byte[] bytes) {
        List<Byte> list = new ArrayList<>();
        for (byte b : bytes) {
            list.add(b);
        }
        return list;
    }
}
