/*
 * Builds and reads encrypted QR code strings. Generation packs a type, flat id and time range with
 * CommandFrame.buildRange, encrypts the frame with CryptoUtils and maps each byte to one char
 * through ISO-8859-1. Reading maps the chars back with the same charset, decrypts them and takes
 * fields from fixed offsets of the plain bytes. ISO-8859-1 maps all 256 byte values one-to-one, so
 * the cipher bytes survive the string round trip. The lazily created singleton holds no state
 * besides the log tag.
 */
package com.telvozo.access.utils;

import android.util.Log;

import com.telvozo.access.bytes.BytesUtil;
import com.telvozo.access.entity.QRCodeInfo;
import com.telvozo.access.frame.CommandFrame;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class TelvozoQRCodeOperation {

    private final String TAG = TelvozoQRCodeOperation.class.getSimpleName();

    private static TelvozoQRCodeOperation mQRCodeOperation;

    private TelvozoQRCodeOperation() {
    }

    private String getData(long flatId, long fromTime, long toTime, byte type)
            throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] data = CryptoUtils.encrypt(CommandFrame.getInstance().buildRange(flatId, fromTime, toTime, type));
        return new String(data, "ISO-8859-1");
    }

    public static TelvozoQRCodeOperation getInstance() {
        if (mQRCodeOperation == null) {
            mQRCodeOperation = new TelvozoQRCodeOperation();
        }
        return mQRCodeOperation;
    }

    /**
     * 生成二维码加密串
     * 固值@{房屋标识}@{开始时间}@{结束时间}
     *
     * @param qrCode 二维码规则
     * @return 二维码加密串
     */
    public String generateQRCode(String qrCode) {
        // Expects type@flatId@from@to, so "1@1001@10@20" gives type 1, flat 1001, from 10 and to
        // 20, and fields past the fourth are ignored. Fewer than four fields, a type outside
        // -128..127 or a non-numeric field all end in null.
        String[] ruleArray = qrCode.split("@");
        try {
            byte type = Byte.valueOf(ruleArray[0]);
            long flatId = Long.parseLong(ruleArray[1]);
            long fromTime = Long.parseLong(ruleArray[2]);
            long toTime = Long.parseLong(ruleArray[3]);
            return getData(flatId, fromTime, toTime, type);
        } catch (NumberFormatException e) {
            Log.e(TAG, "qrcode parse error!");
            e.printStackTrace();
        } catch (Exception e) {
            Log.e(TAG, "qrcode encrypt error!");
            e.printStackTrace();
        }
        return null;
    }

    public String generateQRCode(String doorCardNo, long fromTime, long toTime) {
        try {
            // The card number is prefixed with 3 before parsing, so "42" gives flat id 342, and
            // the type is fixed at 1; any failure returns null.
            long flatId = Long.parseLong("3".concat(String.valueOf(doorCardNo)));
            byte[] data = CryptoUtils.encrypt(CommandFrame.getInstance().buildRange(flatId, fromTime, toTime, (byte) 1));
            return new String(data, "ISO-8859-1");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解析二维吗
     *
     * @param qrCode 二维吗
     * @return qrCodeInfo 二维吗信息
     */
    public QRCodeInfo getQRCodeInfo(String qrCode) {
        return getQRCodeInfo(qrCode, false);
    }

    /**
     * Needs at least 50 decrypted bytes: the card number is the 8 bytes at offset 28, the use type
     * is byte 37, and the start and end times are 6 bytes each at 38 and 44. Short data or a
     * decryption or parse failure returns null rather than a partly filled object.
     */
    public QRCodeInfo getQRCodeInfo(String qrCode, boolean isSmartDoor) {
        QRCodeInfo qrCodeInfo = new QRCodeInfo();
        try {
            byte[] data = CryptoUtils.decrypt(qrCode.getBytes("ISO-8859-1"));
            byte[] buf = new byte[8];
            System.arraycopy(data, 28, buf, 0, buf.length);
            qrCodeInfo.cardNo = BytesUtil.toLong(buf);
            buf = new byte[1];
            System.arraycopy(data, 37, buf, 0, buf.length);
            qrCodeInfo.cardUseType = buf[0];
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            buf = new byte[6];
            System.arraycopy(data, 38, buf, 0, buf.length);
            // Each time byte is printed as a signed decimal, and the six pieces are joined as year
            // (first two bytes side by side), month, day, hour and minute, then parsed in the
            // default time zone to epoch milliseconds.
            qrCodeInfo.startTime =
                    sdf.parse(Byte.toString(buf[0]) + Byte.toString(buf[1]) + "-" + Byte.toString(buf[2]) + "-" +
                            Byte.toString(buf[3]) + " " + Byte.toString(buf[4]) + ":" + Byte.toString(buf[5]))
                            .getTime();
            buf = new byte[6];
            System.arraycopy(data, 44, buf, 0, buf.length);
            qrCodeInfo.endTime =
                    sdf.parse(Byte.toString(buf[0]) + Byte.toString(buf[1]) + "-" + Byte.toString(buf[2]) + "-" +
                            Byte.toString(buf[3]) + " " + Byte.toString(buf[4]) + ":" + Byte.toString(buf[5]))
                            .getTime();
            Log.v(TAG, "qrCodeInfo.cardUseType：" + qrCodeInfo.cardUseType);
            Log.v(TAG, "qrCodeInfo.cardNo：" + qrCodeInfo.cardNo);
            Log.v(TAG, "qrCodeInfo.startTime：" + qrCodeInfo.startTime);
            Log.v(TAG, "qrCodeInfo.endTime：" + qrCodeInfo.endTime);
            return qrCodeInfo;
        } catch (Exception e) {
            Log.e(TAG, "getQRCodeInfo Exception：" + e.getMessage());
            return null;
        }
    }

}
