/*
 * Packs a card record into the payload of a card-command frame, using one shared instance per
 * process. Callers fill the byte-array fields through the setters and clear methods, then call the
 * inherited encode, which runs preparePayload. That method checks every fixed-width field and both
 * face counts, sizes a buffer from the length bytes, and writes the fields in a fixed order.
 * Because the instance is shared, values set for one card stay in place for the next until
 * overwritten or cleared.
 */
package com.telvozo.access.card;

import android.util.Log;

import com.telvozo.access.frame.Frame;
import com.telvozo.access.placeholder.Commands;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 卡管理协议帧。
 *
 */
public final class CardFrame extends Frame {

    /**
     * 唯一实例。
     */
    protected static Frame instance;
    private final String tag = getClass().getSimpleName();

    /**
     * 卡级别。
     */
    private byte[] cardType;

    /**
     * 卡ID。
     */
    private byte[] cardId;

    /**
     * 卡积分属性。
     */
    private byte[] cardUseType;

    /**
     * 所属用户编号。
     */
    private byte[] userNum;

    /**
     * 所属房号。
     */
    private byte[] rightFloor;

    /**
     * 卡使用有效期开始。
     */
    private byte[] startTime;

    /**
     * 卡使用有效期结束
     */
    private byte[] endTime;

    /**
     * 后续卡姓名长度
     */
    private byte[] nameLen;

    /**
     * 卡姓名
     */
    private byte[] name;

    /**
     * 后续人脸照个数
     */
    private byte[] faceImgCount;

    /**
     * Face photo entries written after faceImgCount; their number must equal faceImgCount[0] or
     * preparePayload fails.
     */
    private List<FaceEntry> faceImages = new ArrayList<>();

    /**
     * 后续人脸特征码个数
     */
    private byte[] faceCharacterCount;

    /**
     * Face feature-code entries written after faceCharacterCount; their number must equal
     * faceCharacterCount[0].
     */
    private List<FaceEntry> faceCharacters = new ArrayList<>();

    /**
     * 性别
     */
    private byte[] sex;

    /**
     * 手机号码字符串长度
     */
    private byte[] phoneLen;

    /**
     * 手机号码字符串
     */
    private byte[] phone;

    /**
     * 证件类型
     */
    private byte[] credentialsType;

    /**
     * 证件号长度
     */
    private byte[] credentialsLen;

    /**
     * 证件号
     */
    private byte[] credentials;

    /**
     * Sets the card command bytes and a 27-byte header. headerSize sizes the buffer that
     * Frame.buildHeader fills, so it must match the bytes written there.
     */
    private CardFrame() {
        command = Commands.CARD;
        headerSize = 27;
    }

    /**
     * Lazily creates the single instance, synchronized so two first callers cannot both construct
     * one; this instance field belongs to CardFrame, separate from CommandFrame's.
     */
    public static synchronized CardFrame getInstance() {
        if (null == instance) {
            instance = new CardFrame();
        }

        return (CardFrame) instance;
    }

    /**
     * Stores the caller's array itself rather than a copy, so changing that array later changes
     * the next encoded payload; the other setters work the same way.
     */
    public final void setCardType(byte[] cardType) {
        this.cardType = cardType;
    }

    public final void setCardId(byte[] cardId) {
        this.cardId = cardId;
    }

    /**
     * Checks run in wire order and stop at the first bad field, which is logged and makes encode
     * return null. name, phone and credentials are not checked; only their length bytes are, and
     * those bytes alone decide the space reserved for them.
     */
    @Override
    protected final boolean preparePayload() {
        if (null == cardType || 1 != cardType.length) {
            Log.e(tag, "field 'cardType' invalid.");
            return false;
        }
        if (null == cardId || 8 != cardId.length) {
            Log.e(tag, "field 'cardId' invalid.");
            return false;
        }
        if (null == cardUseType || 1 != cardUseType.length) {
            Log.e(tag, "field 'cardUseType' invalid.");
            return false;
        }
        if (null == userNum || 4 != userNum.length) {
            Log.e(tag, "field 'userNum' invalid.");
            return false;
        }
        if (null == rightFloor || 10 != rightFloor.length) {
            Log.e(tag, "field 'rightFloor' invalid.");
            return false;
        }
        if (null == startTime || 6 != startTime.length) {
            Log.e(tag, "field 'startTime' invalid.");
            return false;
        }
        if (null == endTime || 6 != endTime.length) {
            Log.e(tag, "field 'endTime' invalid.");
            return false;
        }
        if (null == nameLen || 1 != nameLen.length) {
            Log.e(tag, "field 'nameLen' invalid.");
            return false;
        }
        if (null == faceImgCount || 1 != faceImgCount.length) {
            Log.e(tag, "field 'faceImgCount' invalid");
            return false;
        }
        // faceImgCount[0] is a signed Java byte, so only counts from 0 to 127 can equal a list
        // size.
        if (faceImages.size() != faceImgCount[0]) {
            Log.e(tag, "field 'faceImageData' invalid");
            return false;
        }
        if (null == faceCharacterCount || 1 != faceCharacterCount.length) {
            Log.e(tag, "field 'faceCharacterCount' invalid");
            return false;
        }
        if (faceCharacters.size() != faceCharacterCount[0]) {
            Log.e(tag, "field 'faceCharacter' invalid");
            return false;
        }
        if (null == sex || 1 != sex.length) {
            Log.e(tag, "field 'sex' invalid");
            return false;
        }
        if (null == phoneLen || 1 != phoneLen.length) {
            Log.e(tag, "field 'phoneLen' invalid");
            return false;
        }
        if (null == credentialsType || 1 != credentialsType.length) {
            Log.e(tag, "field 'credentialsType' invalid");
            return false;
        }
        if (null == credentialsLen || 1 != credentialsLen.length) {
            Log.e(tag, "field 'credentialsLen' invalid");
            return false;
        }


        // Each entry's size() must equal the bytes its length field and data add below, or the
        // buffer is sized wrongly.
        int faceImageLen = 0;
        for (FaceEntry image : faceImages) {
            faceImageLen += image.size();
        }
        int faceCharacterLen = 0;
        for (FaceEntry character : faceCharacters) {
            faceCharacterLen += character.size();
        }
        // The fixed fields take 37 bytes, and each count, sex, type and length byte adds one more.
        // Example: with empty name, phone and credentials and no face entries, the total is 37 + 1
        // + 1 + 2 + 2 = 43.
        int payloadLen = 1 + 8 + 1 + 4 + 10 + 6 + 6 + 1 + nameLen[0] +
                1 + faceImageLen +
                1 + faceCharacterLen +
                1 + 1 + phoneLen[0] +
                1 + 1 + credentialsLen[0];
        // The capacity is fixed, so a name, phone or credentials array longer than its length byte
        // makes put throw BufferOverflowException; a shorter one leaves the unused tail zero.
        ByteBuffer buffer = ByteBuffer.allocate(payloadLen);
        // 卡类型、卡ID
        buffer.put(cardType);
        buffer.put(cardId);
        // 卡积分属性
        buffer.put(cardUseType);
        // 所属用户的编号
        buffer.put(userNum);
        // 所属房号（10字节）
        buffer.put(rightFloor);
        // 有效期始于时间（6字节）
        buffer.put(startTime);
        // 有效期止于时间（6字节）
        buffer.put(endTime);
        // 后续卡姓名长度
        buffer.put(nameLen);
        // 卡姓名
        if (null != name) {
            // A null name writes nothing; clearName pairs this with a zero length byte so no space
            // is reserved either.
            buffer.put(name);
        }
        // 人脸照片数量
        buffer.put(faceImgCount);
        // 人脸照片数据
        for (FaceEntry jpeg : faceImages) {
            // Each face entry is written as its own length field followed by its data.
            buffer.put(jpeg.length);
            buffer.put(jpeg.data);
        }
        // 人脸特征码数量
        buffer.put(faceCharacterCount);
        // 人脸特征码数据
        for (FaceEntry character : faceCharacters) {
            buffer.put(character.length);
            buffer.put(character.data);
        }
        // 性别
        buffer.put(sex);
        // 手机号码字串长度
        buffer.put(phoneLen);
        // 手机号码字串
        if (null != phone) {
            buffer.put(phone);
        }
        // 证件类型
        buffer.put(credentialsType);
        // 证件号码字串长度
        buffer.put(credentialsLen);
        // 证件号码字串
        if (null != credentials) {
            buffer.put(credentials);
        }

        // encode reads this field after the call, so it must be set before returning true.
        payload = buffer.array();
        return true;
    }

    /**
     * 清除卡姓名。
     */
    public final void clearName() {
        // Nulling the name and setting nameLen to zero keep the length check and the buffer size
        // consistent.
        this.name = null;
        this.nameLen = new byte[]{0x00};
    }

    /**
     * 设置卡积分属性。
     */
    public final void setCardUseType(byte[] cardUseType) {
        this.cardUseType = cardUseType;
    }

    /**
     * 清除手机号。
     */
    public final void clearPhone() {
        // Same pairing as clearName, for the phone string and phoneLen.
        this.phone = null;
        this.phoneLen = new byte[]{0x00};
    }

    /**
     * 设置卡所属用户。
     */
    public final void setUserNum(byte[] userNum) {
        this.userNum = userNum;
    }

    /**
     * 清除证件号。
     */
    public final void clearCredentials() {
        // Same pairing for the credential number. credentialsLen starts null, so unless this has
        // run, validation fails on it.
        this.credentials = null;
        this.credentialsLen = new byte[]{0x00};
    }

    /**
     * 设置所属房号。
     */
    public final void setRightFloor(byte[] rightFloor) {
        this.rightFloor = rightFloor;
    }

    /**
     * 设置有效期始于。
     */
    public final void setStartTime(byte[] startTime) {
        this.startTime = startTime;
    }

    /**
     * 设置有效期止于。
     */
    public final void setEndTime(byte[] endTime) {
        this.endTime = endTime;
    }

    /**
     * 设置人脸图像数量。
     */
    public final void setFaceImgCount(byte[] faceImgCount) {
        this.faceImgCount = faceImgCount;
    }

    /**
     * 设置人脸特征码数量。
     */
    public final void setFaceCharacterCount(byte[] faceCharacterCount) {
        this.faceCharacterCount = faceCharacterCount;
    }

    /**
     * 设置性别。
     */
    public final void setSex(byte[] sex) {
        this.sex = sex;
    }

    /**
     * 设置证件类型。
     */
    public final void setCredentialsType(byte[] credentialsType) {
        this.credentialsType = credentialsType;
    }
}
