/*
 * Keeps user records in step between the database, reached through UserDao and DbHelper, and an
 * in-memory cache of UserEntity objects keyed by user id, behind one lazily created shared
 * instance. Reads look in the cache first and, on a miss, query UserDao and cache whatever comes
 * back. Each write goes to the database first and then patches the cached entity for that id in
 * place, if one is present; writes never add entities to the cache, so only users already read
 * through getUser, getUserByName or getUsers are kept current. The keys for the writes come from a
 * string table built once when the class loads, and the static lookup methods other than
 * getInstance only forward to UserDao.
 */
package cn.zensaro.biz.manager;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import cn.zensaro.biz.db.DbHelper;
import cn.zensaro.biz.db.UserDao;
import cn.zensaro.biz.helper.TargetUtil;
import cn.zensaro.biz.httptask.task.JsonModels;
import cn.zensaro.biz.model.UserEntity;
import cn.zensaro.network.JsonUtil;
import cn.zensaro.log.Logger;
import cn.zensaro.util.cache.Cache;
import cn.zensaro.util.cache.impl.MemoryCache;
import cn.zensaro.util.db.Database;
import cn.jpush.im.android.api.exceptions.JMessageException;
import cn.jpush.im.android.api.model.UserInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton whose instance methods all share one cache; entities returned to callers are the same
 * objects the update methods later mutate, so while an entity stays cached its holders see those
 * changes without reloading.
 */
public final class UserManager {
    /**
     * Created on the first getInstance call; that method is synchronized, so reads and writes of
     * this field there hold the class lock.
     */
    private static UserManager instance;
    /**
     * Maps user id to entity; it is filled only from UserDao reads, and null keys or values are
     * never put into it.
     */
    private Cache<Long, UserEntity> cache;
    /**
     * Eighteen keys read by index in the write methods; an index always names the same key, e.g.
     * 13 in updateStarred, updateStarredAll and unstarAll, 0 in updateMuted, updateMutedAll and
     * unmuteAll, and 11 wherever the sync flag is written.
     */
    private static final String[] strings;

    static {
        // Builds the table one slot at a time: each pass changes the current source text char by
        // char, interns the result, and the switch stores it and picks the next slot; this runs
        // once during class initialisation, before any method can read strings.
        String[] table = new String[18];
        String decrypted = "";
        int i = -1;
        int decryptedIndex = 0;
        decode:
        while (true) {
            // Works on a char array so each char can be changed in place, then a new String is
            // built from the array.
            char[] baseChars = decrypted.toCharArray();
            int base_length = baseChars.length;
            int index = 0;
            // strings of at most one char are xored once before the length check
            boolean xorNext = base_length <= 1;
            // For two or more chars the loop alternates check and change: the length test comes
            // first, then the char at index is changed and index advances, so every char from 0 to
            // length-1 is changed exactly once before the break.
            while (true) {
                if (xorNext) {
                    // The key cycles with period five by position, so the chars at positions 2 and
                    // 7 both take the key chosen for key == 2; XOR with the same key twice gives
                    // the original char back.
                    int key = index % 5;
                    baseChars[index] = (char) (baseChars[index] ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 59 : 99 : 29 : 97 : 19));
                    index++;
                    xorNext = false;
                    continue;
                }
                if (base_length <= index) {
                    break;
                }
                xorNext = true;
            }
            // Interning lets equal table entries share one String instance.
            String str = new String(baseChars).intern();
            // i is the step counter: it starts at -1, so the default branch handles the first
            // string and stores slot 0; case k then stores slot k+1 and moves i to k+1, so slots
            // fill in order 0 through 17.
            switch (i) {
                case 0:
                    table[decryptedIndex] = str;
                    decrypted = "";
                    i = 1;
                    decryptedIndex = 2;
                    break;
                case 1:
                    table[decryptedIndex] = str;
                    decrypted = "";
                    i = 2;
                    decryptedIndex = 3;
                    break;
                case 2:
                    table[decryptedIndex] = str;
                    decrypted = "";
                    i = 3;
                    decryptedIndex = 4;
                    break;
                case 3:
                    table[decryptedIndex] = str;
                    decrypted = "";
                    i = 4;
                    decryptedIndex = 5;
                    break;
                case 4:
                    table[decryptedIndex] = str;
                    decrypted = "";
                    i = 5;
                    decryptedIndex = 6;
                    break;
                case 5:
                    table[decryptedIndex] = str;
                    decrypted = "";
                    i = 6;
                    decryptedIndex = 7;
                    break;
                case 6:
                    table[decryptedIndex] = str;
                    decrypted = "";
                    i = 7;
                    decryptedIndex = 8;
                    break;
                case 7:
                    table[decryptedIndex] = str;
                    decrypted = "";
                    i = 8;
                    decryptedIndex = 9;
                    break;
                case 8:
                    table[decryptedIndex] = str;
                    decrypted = "";
                    i = 9;
                    decryptedIndex = 10;
                    break;
                case 9:
                    table[decryptedIndex] = str;
                    decrypted = "";
                    i = 10;
                    decryptedIndex = 11;
                    break;
                case 10:
                    table[decryptedIndex] = str;
                    decrypted = "";
                    i = 11;
                    decryptedIndex = 12;
                    break;
                case 11:
                    table[decryptedIndex] = str;
                    decrypted = "";
                    i = 12;
                    decryptedIndex = 13;
                    break;
                case 12:
                    table[decryptedIndex] = str;
                    decrypted = "";
                    i = 13;
                    decryptedIndex = 14;
                    break;
                case 13:
                    table[decryptedIndex] = str;
                    decrypted = "";
                    i = 14;
                    decryptedIndex = 15;
                    break;
                case 14:
                    table[decryptedIndex] = str;
                    decrypted = "";
                    i = 15;
                    decryptedIndex = 16;
                    break;
                case 15:
                    table[decryptedIndex] = str;
                    decrypted = "";
                    i = 16;
                    decryptedIndex = 17;
                    break;
                // Last step: stores slot 17, publishes the finished array to strings in one
                // assignment, sets instance to null explicitly and leaves the outer loop by its
                // label, so the rest of the class never sees strings half filled.
                case 16:
                    table[decryptedIndex] = str;
                    strings = table;
                    instance = null;
                    break decode;
                default:
                    table[decryptedIndex] = str;
                    decrypted = "";
                    i = 0;
                    decryptedIndex = 1;
                    break;
            }
        }
    }

    /**
     * Private so that getInstance is the only way to obtain the manager; the cache starts empty.
     */
    private UserManager() {
        this.cache = new MemoryCache<>();
    }

    /**
     * Forwards to UserDao with the caller's open database, without consulting or filling the
     * cache.
     */
    public static long loadUserId(SQLiteDatabase db, String userId) {
        return UserDao.loadUserId(db, userId);
    }

    /**
     * Two threads calling at once cannot both see null, so both get the same instance.
     */
    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public static int getUserFlag(long userId) {
        return UserDao.getUserFlag(userId);
    }

    public static long getUserIdByName(String username, String appKey) {
        return UserDao.getUserIdByName(username, appKey);
    }

    public static List<UserInfo> getAllUsers() {
        return UserDao.getAllUsers();
    }

    /**
     * Puts every entry with a non-null key and value; entries still null, such as ids the database
     * did not return, are skipped. Always returns true, even for an empty map.
     */
    private boolean cacheUsers(Map<Long, UserEntity> temp) {
        for (Map.Entry<Long, UserEntity> it : temp.entrySet()) {
            if (it.getKey() != null && it.getValue() != null) {
                this.cache.put(it.getKey(), it.getValue());
            }
        }
        return true;
    }

    public static int getUserGroup(long userId) {
        return UserDao.getUserGroup(userId);
    }

    /**
     * Returns false only for a null user; otherwise caches under its id, replacing any earlier
     * entity for that id.
     */
    private boolean cacheUser(UserEntity newUser) {
        if (newUser != null) {
            this.cache.put(Long.valueOf(newUser.getUserID()), newUser);
            return true;
        }
        return false;
    }

    public static int getUserVersion(long userId) {
        return UserDao.getUserVersion(userId);
    }

    public static String getUserDisplayName(long userId) {
        return UserDao.getUserDisplayName(userId);
    }

    public static String getUserAppKey(long userId) {
        return UserDao.getUserAppKey(userId);
    }

    public static String[] getUserTags(long userId) {
        return UserDao.getUserTags(userId);
    }

    /**
     * Plain cache lookup with no database fallback; the update methods use it so that they patch
     * only users already loaded.
     */
    private UserEntity getCachedUser(long userId) {
        return (UserEntity) this.cache.get(Long.valueOf(userId));
    }

    /**
     * A hit returns the cached object; a miss queries UserDao and caches a non-null result. A user
     * the database also lacks is not cached, so each later call for that id queries the database
     * again.
     */
    public final UserEntity getUser(long userId) {
        UserEntity user = getCachedUser(userId);
        if (user == null) {
            user = UserDao.queryUser(userId);
            if (user != null) {
                cacheUser(user);
            }
        }
        return user;
    }

    public final UserEntity getUserByName(String userName, String appKey) {
        // The id is derived from name and appKey by TargetUtil rather than looked up through
        // getUserIdByName; the same cache-first path as getUser follows.
        long userId = TargetUtil.getUserId(userName, appKey);
        UserEntity user = getCachedUser(userId);
        if (user == null) {
            user = UserDao.queryUser(userId);
            if (user != null) {
                cacheUser(user);
            }
        }
        return user;
    }

    /**
     * Returns null for a null collection, otherwise a list that may be shorter than the input.
     */
    public final List<UserEntity> getUsers(Collection<Long> userIds) {
        if (userIds != null) {
            // Insertion-ordered so the returned list follows the input order; a duplicate id keeps
            // its first position and appears once.
            Map<Long, UserEntity> result = new LinkedHashMap();
            // Collects the cache misses as id -> null so they go to the database in one batch call
            // rather than one query per id.
            Map<Long, UserEntity> dbTemp = new HashMap();
            List<UserEntity> list = new ArrayList();
            for (Long userId : userIds) {
                UserEntity user = getCachedUser(userId.longValue());
                result.put(userId, user);
                if (user == null) {
                    dbTemp.put(userId, null);
                }
            }
            // UserDao.queryUsers receives the miss map; whatever values it leaves there are cached
            // and copied over result's null placeholders. Example: input [5, 7, 5] with only 5
            // cached gives result {5=u5, 7=null} and dbTemp {7=null}; if the query fills 7 the
            // list is [u5, u7], otherwise [u5].
            if (dbTemp.size() > 0) {
                UserDao.queryUsers(dbTemp);
                cacheUsers(dbTemp);
                result.putAll(dbTemp);
            }
            list.addAll(result.values());
            // Drops every null left by ids found in neither the cache nor the database.
            list.removeAll(Collections.singleton(null));
            return list;
        }
        return null;
    }

    /**
     * values must be non-null. The extras entry is written through JsonUtil.toJson and every other
     * value through String.valueOf, so a null value is stored as the text "null" and an Integer as
     * its decimal digits.
     */
    public final void updateUserInfo(long userId, Map<String, Object> values) {
        ContentValues cv = new ContentValues();
        for (Map.Entry<String, Object> it : values.entrySet()) {
            if (UserInfo.Field.extras.toString().equals(it.getKey())) {
                cv.put((String) it.getKey(), JsonUtil.toJson(it.getValue()));
            } else {
                cv.put((String) it.getKey(), String.valueOf(it.getValue()));
            }
        }
        UserDao.updateUser(cv, userId);
        // Keys other than the seven handled below change only the database row, so a cached entity
        // keeps its old value for them until it is reloaded.
        UserEntity user = getCachedUser(userId);
        // the cached user takes only the fields given, as the database row does
        if (user != null) {
            if (values.containsKey(UserInfo.Field.address.toString())) {
                // The text fields are cast straight to String, so these entries must be Strings or
                // null for the cached copy to be updated.
                user.setAddress((String) values.get(UserInfo.Field.address.toString()));
            }
            if (values.containsKey(UserInfo.Field.birthday.toString())) {
                user.setBirthday((String) values.get(UserInfo.Field.birthday.toString()));
            }
            if (values.containsKey(UserInfo.Field.gender.toString())) {
                // The cached gender needs an Integer under the gender key, mapped through
                // UserInfo.Gender.get; a value of another type fails the cast here, after the
                // database row is already written.
                user.setGender(UserInfo.Gender.get((Integer) values.get(UserInfo.Field.gender.toString())));
            }
            if (values.containsKey(UserInfo.Field.region.toString())) {
                user.setRegion((String) values.get(UserInfo.Field.region.toString()));
            }
            if (values.containsKey(UserInfo.Field.nickname.toString())) {
                user.setNickname((String) values.get(UserInfo.Field.nickname.toString()));
            }
            if (values.containsKey(UserInfo.Field.signature.toString())) {
                user.setSignature((String) values.get(UserInfo.Field.signature.toString()));
            }
            if (values.containsKey(UserInfo.Field.extras.toString())) {
                // The cached extras take the original Map, not the JSON text written to the
                // database.
                user.setUserExtras((Map) values.get(UserInfo.Field.extras.toString()));
            }
        }
    }

    /**
     * Same shape as the other single-field updates: one key in a ContentValues,
     * UserDao.updateUser, then the cached entity if any; it returns true whatever the DAO does,
     * since that result is not read.
     */
    public final boolean updateUserFlag(long userId, int userFlag) {
        ContentValues values = new ContentValues();
        values.put(strings[10], Integer.valueOf(userFlag));
        UserDao.updateUser(values, userId);
        UserEntity cu = getCachedUser(userId);
        if (cu != null) {
            cu.setUserFlag(userFlag);
        }
        return true;
    }

    /**
     * Stored as the decimal text of the enum ordinal, e.g. the third constant as "2"; a null
     * gender throws before anything is written.
     */
    public final boolean updateGender(long userId, UserInfo.Gender gender) {
        String str = String.valueOf(gender.ordinal());
        ContentValues values = new ContentValues();
        values.put(strings[4], str);
        UserDao.updateUser(values, userId);
        UserEntity user = getCachedUser(userId);
        if (user != null) {
            user.setGender(gender);
        }
        return true;
    }

    public final boolean updateNickname(long userId, String nickname) {
        ContentValues values = new ContentValues();
        values.put(strings[15], nickname);
        UserDao.updateUser(values, userId);
        UserEntity user = getCachedUser(userId);
        if (user != null) {
            user.setNickname(nickname);
        }
        return true;
    }

    /**
     * Starred is stored as 1 or 0, and the cached star field takes the same integer.
     */
    public final boolean updateStarred(long userId, boolean starred) {
        ContentValues starCV = new ContentValues();
        starCV.put(strings[13], Integer.valueOf(starred ? 1 : 0));
        UserDao.updateUser(starCV, userId);
        UserEntity user = getCachedUser(userId);
        if (user != null) {
            user.setStar(starred ? 1 : 0);
        }
        return true;
    }

    /**
     * Writes the whole entity through insertOrUpdateUser, then refreshes a cached copy with
     * copyFrom and all three flags false; an uncached user is stored but not added to the cache.
     * Returns false only for null.
     */
    public final boolean saveUser(UserEntity user) {
        if (user != null) {
            UserDao.insertOrUpdateUser(user);
            UserEntity cu = getCachedUser(user.getUserID());
            if (cu != null) {
                cu.copyFrom(user, false, false, false);
            }
            return true;
        }
        return false;
    }

    /**
     * userIds must be non-null, since it is iterated after the batch write; ids not in the cache
     * change only in the database.
     */
    public final boolean updateStarredAll(Collection<Long> userIds, boolean star) {
        ContentValues values = new ContentValues();
        values.put(strings[13], Integer.valueOf(star ? 1 : 0));
        UserDao.updateUsers(userIds, values);
        for (Long userId : userIds) {
            UserEntity cu = getCachedUser(userId.longValue());
            if (cu != null) {
                cu.setStar(star ? 1 : 0);
            }
        }
        return true;
    }

    /**
     * The same three flags go to UserDao.saveUsers and to copyFrom, so a cached entity takes the
     * incoming values the same way its row does; isFromServer reaches only the DAO.
     */
    public final boolean saveUsers(List<UserEntity> users, boolean isFromServer, boolean dropTags,
            boolean dropExtendedInfo, boolean updateNickname) {
        if (users != null) {
            UserDao.saveUsers(users, isFromServer, dropTags, dropExtendedInfo, updateNickname);
            for (UserEntity user : users) {
                UserEntity cu = getCachedUser(user.getUserID());
                if (cu != null) {
                    cu.copyFrom(user, dropTags, dropExtendedInfo, updateNickname);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns false for a null map and true otherwise, including for an empty one; the per-user
     * writes all happen inside one task passed to DbHelper.runInTransaction.
     */
    public final boolean updateContactInfo(final Map<Long, JsonModels.ContactInfoEntity> usersInfo) {
        if (usersInfo == null) {
            return false;
        }
        // One ContentValues is reused for every user; its sync-flag entry, the key updateSyncFlag
        // writes, is set to 1 once here and stays in every row's update.
        final ContentValues cv = new ContentValues();
        cv.put(strings[11], Integer.valueOf(1));
        DbHelper.runInTransaction(new DbHelper.TransactionTask() {
            // The task's own five-slot key table, built like the outer one but with a different
            // key cycle; inside the task, strings names this table, not UserManager's.
            private static final String[] strings;

            static {
                String[] table = new String[5];
                String decrypted = "";
                int i = -1;
                int decryptedIndex = 0;
                decode:
                while (true) {
                    char[] baseChars = decrypted.toCharArray();
                    int base_length = baseChars.length;
                    int index = 0;
                    // strings of at most one char are xored once before the length check
                    boolean xorNext = base_length <= 1;
                    while (true) {
                        if (xorNext) {
                            int key = index % 5;
                            baseChars[index] = (char) (baseChars[index] ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? '8' : 37 : 94 : 69 : 97));
                            index++;
                            xorNext = false;
                            continue;
                        }
                        if (base_length <= index) {
                            break;
                        }
                        xorNext = true;
                    }
                    String str = new String(baseChars).intern();
                    // Same step scheme on five slots: default fills slot 0, case k fills slot k+1,
                    // and case 3 fills slot 4 and publishes the array.
                    switch (i) {
                        case 0:
                            table[decryptedIndex] = str;
                            decrypted = "";
                            i = 1;
                            decryptedIndex = 2;
                            break;
                        case 1:
                            table[decryptedIndex] = str;
                            decrypted = "";
                            i = 2;
                            decryptedIndex = 3;
                            break;
                        case 2:
                            table[decryptedIndex] = str;
                            decrypted = "";
                            i = 3;
                            decryptedIndex = 4;
                            break;
                        case 3:
                            table[decryptedIndex] = str;
                            strings = table;
                            break decode;
                        default:
                            table[decryptedIndex] = str;
                            decrypted = "";
                            i = 0;
                            decryptedIndex = 1;
                            break;
                    }
                }
            }

            // Walks every entry of usersInfo inside the transaction and always returns null.
            @Override
            public final Object execInTransaction(Database db) throws JMessageException {
                for (Map.Entry<Long, JsonModels.ContactInfoEntity> it : usersInfo.entrySet()) {
                    long userId = ((Long) it.getKey()).longValue();
                    JsonModels.ContactInfoEntity contactInfo = (JsonModels.ContactInfoEntity) it.getValue();
                    // each user's row takes only its own memo values
                    cv.remove(strings[1]);
                    cv.remove(strings[4]);
                    // A null contactInfo or a null memo field leaves that key out, so the row
                    // keeps its old value for it while the sync flag is still set to 1.
                    if (!(contactInfo == null || contactInfo.memo_name == null)) {
                        cv.put(strings[1], contactInfo.memo_name);
                    }
                    if (!(contactInfo == null || contactInfo.memo_others == null)) {
                        cv.put(strings[4], contactInfo.memo_others);
                    }
                    // The row is written before the cache is touched, as in the other update
                    // methods.
                    UserDao.updateUser(cv, userId);
                    // The cache mirrors the row: sync flag set true, note name and note text
                    // changed only for memo values that are present.
                    UserEntity user = UserManager.this.getCachedUser(userId);
                    if (user != null) {
                        user.setSyncFlag(true);
                        if (!(contactInfo == null || contactInfo.memo_name == null)) {
                            user.setNotename(contactInfo.memo_name);
                        }
                        if (!(contactInfo == null || contactInfo.memo_others == null)) {
                            user.setNoteText(contactInfo.memo_others);
                        }
                    }
                    // Logs one line per user with the id and the full ContentValues written,
                    // including the sync flag and any memo keys.
                    Logger.info(strings[0],
                            new StringBuilder(strings[3]).append(userId).append(strings[2]).append(cv)
                                    .toString());
                }
                return null;
            }
        });
        return true;
    }

    public final boolean updateNoteName(long userId, String noteName) {
        ContentValues values = new ContentValues();
        values.put(strings[12], noteName);
        UserDao.updateUser(values, userId);
        UserEntity user = getCachedUser(userId);
        if (user != null) {
            user.setNotename(noteName);
        }
        return true;
    }

    /**
     * Muted is stored as 1 or 0 under the same key updateMutedAll and unmuteAll use.
     */
    public final boolean updateMuted(long userId, boolean isMuted) {
        ContentValues values = new ContentValues();
        values.put(strings[0], Integer.valueOf(isMuted ? 1 : 0));
        UserDao.updateUser(values, userId);
        UserEntity user = getCachedUser(userId);
        if (user != null) {
            user.setMuted(isMuted ? 1 : 0);
        }
        return true;
    }

    /**
     * Unlike the other writers this returns the DAO's own result, and patches the cached entity
     * with copyFrom (all flags false) only when that result is true; UserDao.saveUser gets true as
     * its first flag and false for the other three.
     */
    public final boolean removeUser(UserEntity user) {
        if (user == null) {
            return false;
        }
        boolean result = UserDao.saveUser(user, true, false, false, false);
        if (result) {
            UserEntity cu = getCachedUser(user.getUserID());
            if (cu != null) {
                cu.copyFrom(user, false, false, false);
            }
        }
        return result;
    }

    /**
     * Sets the sync flag to 0 and both note keys to empty strings for the given ids, the same
     * three keys updateSyncFlag, updateNoteName and updateNoteText write; cached entities are
     * reset to match. userIds must be non-null.
     */
    public final boolean clearNotes(Collection<Long> userIds) {
        ContentValues values = new ContentValues();
        values.put(strings[11], Integer.valueOf(0));
        values.put(strings[12], "");
        values.put(strings[5], "");
        UserDao.updateUsers(userIds, values);
        for (Long userId : userIds) {
            UserEntity cu = getCachedUser(userId.longValue());
            if (cu != null) {
                cu.setSyncFlag(false);
                cu.setNotename("");
                cu.setNoteText("");
            }
        }
        return true;
    }

    public final boolean updateMutedAll(Collection<Long> userIds, boolean isMuted) {
        ContentValues values = new ContentValues();
        values.put(strings[0], Integer.valueOf(isMuted ? 1 : 0));
        UserDao.updateUsers(userIds, values);
        for (Long userId : userIds) {
            UserEntity cu = getCachedUser(userId.longValue());
            if (cu != null) {
                cu.setMuted(isMuted ? 1 : 0);
            }
        }
        return true;
    }

    /**
     * Unlike updateStarredAll, this takes no ids: DbHelper.update gets table entries 7 and 17 and
     * a null last argument, and then the star is reset on every cached entity, whatever rows the
     * database call matched.
     */
    public final boolean unstarAll() {
        ContentValues values = new ContentValues();
        values.put(strings[13], Integer.valueOf(0));
        DbHelper.update(strings[7], values, strings[17], null);
        for (UserEntity user : this.cache.values()) {
            if (user != null) {
                user.setStar(0);
            }
        }
        return true;
    }

    public final boolean updateNoteText(long userId, String noteText) {
        ContentValues values = new ContentValues();
        values.put(strings[5], noteText);
        UserDao.updateUser(values, userId);
        UserEntity user = getCachedUser(userId);
        if (user != null) {
            user.setNoteText(noteText);
        }
        return true;
    }

    public final boolean updateSyncFlag(long userId, boolean syncFlag) {
        ContentValues values = new ContentValues();
        values.put(strings[11], Integer.valueOf(syncFlag ? 1 : 0));
        UserDao.updateUser(values, userId);
        UserEntity user = getCachedUser(userId);
        if (user != null) {
            user.setSyncFlag(syncFlag);
        }
        return true;
    }

    /**
     * Same shape as unstarAll for the muted key, with entry 8 as the third argument of
     * DbHelper.update.
     */
    public final boolean unmuteAll() {
        ContentValues values = new ContentValues();
        values.put(strings[0], Integer.valueOf(0));
        DbHelper.update(strings[7], values, strings[8], null);
        for (UserEntity user : this.cache.values()) {
            if (user != null) {
                user.setMuted(0);
            }
        }
        return true;
    }

    public final boolean updateSignature(long userId, String signature) {
        ContentValues values = new ContentValues();
        values.put(strings[14], signature);
        UserDao.updateUser(values, userId);
        UserEntity user = getCachedUser(userId);
        if (user != null) {
            user.setSignature(signature);
        }
        return true;
    }

    /**
     * Same reset as clearNotes, applied through DbHelper.update with entry 16 as the third
     * argument and then to every cached entity.
     */
    public final boolean clearAllNotes() {
        ContentValues values = new ContentValues();
        values.put(strings[11], Integer.valueOf(0));
        values.put(strings[12], "");
        values.put(strings[5], "");
        DbHelper.update(strings[7], values, strings[16], null);
        for (UserEntity user : this.cache.values()) {
            if (user != null) {
                user.setSyncFlag(false);
                user.setNotename("");
                user.setNoteText("");
            }
        }
        return true;
    }

    public final boolean updateBirthday(long userId, String birthday) {
        ContentValues values = new ContentValues();
        values.put(strings[3], birthday);
        UserDao.updateUser(values, userId);
        UserEntity user = getCachedUser(userId);
        if (user != null) {
            user.setBirthday(birthday);
        }
        return true;
    }

    /**
     * After this every read goes back to UserDao; entities handed out earlier are no longer
     * reachable through the cache, so later update calls leave them unchanged.
     */
    public final void clearCache() {
        this.cache.clear();
    }

    public final boolean updateRegion(long userId, String region) {
        ContentValues values = new ContentValues();
        values.put(strings[1], region);
        UserDao.updateUser(values, userId);
        UserEntity user = getCachedUser(userId);
        if (user != null) {
            user.setRegion(region);
        }
        return true;
    }

    public final boolean updateAddress(long userId, String address) {
        ContentValues values = new ContentValues();
        values.put(strings[6], address);
        UserDao.updateUser(values, userId);
        UserEntity user = getCachedUser(userId);
        if (user != null) {
            user.setAddress(address);
        }
        return true;
    }

    public final boolean updateAvatar(long userId, String avatar) {
        ContentValues values = new ContentValues();
        values.put(strings[2], avatar);
        UserDao.updateUser(values, userId);
        UserEntity user = getCachedUser(userId);
        if (user != null) {
            user.setAvatar(avatar);
        }
        return true;
    }

    /**
     * The extra text is written and cached exactly as given, with no JSON conversion, unlike the
     * extras entry in updateUserInfo.
     */
    public final boolean updateExtra(long userId, String extra) {
        ContentValues values = new ContentValues();
        values.put(strings[9], extra);
        UserDao.updateUser(values, userId);
        UserEntity user = getCachedUser(userId);
        if (user != null) {
            user.setExtra(extra);
        }
        return true;
    }
}
