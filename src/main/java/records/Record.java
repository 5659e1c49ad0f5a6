/*
 * Reads and builds one FlatBuffers table. Reading starts at getRootAsRecord or a
 * RecordVectorBuilder element, either of which binds a Record to a table in a ByteBuffer. Each
 * getter passes a fixed constant to d and returns the field default (0, false or null) when that
 * gives zero; otherwise it reads the value from bb at the result plus a. Building goes through the
 * static methods, either createRecord alone or startRecord, add calls and endRecord, with each add
 * method writing one value to a fixed slot number.
 */
package records;

import io.objectbox.flatbuffers.BaseVector;
import io.objectbox.flatbuffers.ByteVector;
import io.objectbox.flatbuffers.FlatBufferBuilder;
import io.objectbox.flatbuffers.Table;
import io.objectbox.flatbuffers.g_2;

import java.nio.ByteBuffer;

public final class Record extends Table {
    public static void register() {
        g_2.a();
    }

    public Record bind(int _i, ByteBuffer _bb) {
        this.bindInto(_i, _bb);
        return this;
    }

    public void bindInto(int _i, ByteBuffer _bb) {
        this.__reset(_i, _bb);
    }

    /**
     * Follows a stored relative offset: the int at _off is added to _off, so 24 stored at 100
     * gives 124.
     */
    public static int readOffset(int _off, ByteBuffer _bb) {
        return __indirect(_off, _bb);
    }

    public static Record getRootAsRecord(ByteBuffer _bb) {
        return getRootAsRecord(_bb, new Record());
    }

    /**
     * Sets the caller's buffer to little-endian, as FlatBuffers requires, then binds to the root
     * table found at the position plus the int stored there; position 0 holding 12 binds at 12.
     */
    public static Record getRootAsRecord(ByteBuffer _bb, Record obj) {
        _bb.order(java.nio.ByteOrder.LITTLE_ENDIAN);
        return obj.bind(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    public static int finishBuffer(FlatBufferBuilder builder, ByteBuffer buffer) {
        return builder.t(buffer);
    }

    public static int finishBytes(FlatBufferBuilder builder, byte[] array) {
        return builder.createByteVector(array);
    }

    public static int endRecord(FlatBufferBuilder builder) {
        return builder.E();
    }

    public static void startVector(FlatBufferBuilder builder, int size) {
        builder.G(size);
    }

    public static void endVector(FlatBufferBuilder builder, int size) {
        builder.K(size);
    }

    public static void startRecord(FlatBufferBuilder builder) {
        builder.h0(18);
    }

    /**
     * Makes the same h0(18) call as startRecord and ends with endRecord, so one call replaces the
     * start, add and end sequence; the long fields go in first and the booleans last.
     */
    public static int createRecord(FlatBufferBuilder builder, int kind, int revision_count, long created_at, long start_time, long end_time, int level, long size, int short_code, boolean is_hidden, boolean is_locked, boolean   is_active, boolean is_saved, long total_length, boolean is_dirty, long updated_at, int code, int priority, long timeout) {
        builder.h0(18);
        addUpdatedAt(builder, updated_at);
        addSize(builder, size);
        addCreatedAt(builder, created_at);
        addTimeout(builder, timeout);
        addPriority(builder, priority);
        addTotalLength(builder, total_length);
        addEndTime(builder, end_time);
        addStartTime(builder, start_time);
        addRevisionCount(builder, revision_count);
        addKind(builder, kind);
        addCode(builder, code);
        addShortCode(builder, short_code);
        addLevel(builder, level);
        addIsDirty(builder, is_dirty);
        addIsSaved(builder, is_saved);
        addIsActive(builder, is_active);
        addIsLocked(builder, is_locked);
        addIsHidden(builder, is_hidden);
        return endRecord(builder);
    }

    public static void addVersion(FlatBufferBuilder builder, int version) {
        builder.i0(1, version, 1);
    }

    public static void addKind(FlatBufferBuilder builder, int kind) {
        builder.o(0, kind, 0);
    }

    public static void addRevisionCount(FlatBufferBuilder builder, int revisionCount) {
        builder.o(1, revisionCount, 0);
    }

    /**
     * addLong stores the value in slot 2, unless it equals the default 0 and the builder does not
     * force defaults; in that case the field is left out and reads back as the default.
     */
    public static void addCreatedAt(FlatBufferBuilder builder, long createdAt) {
        builder.addLong(2, createdAt, 0);
    }

    /**
     * The long is cast to int before reaching k, which keeps only its low 32 bits: 4294967296L
     * becomes 0 and 4294967297L becomes 1.
     */
    public static void addStartTime(FlatBufferBuilder builder, long startTime) {
        builder.k(3, (int) startTime, 0);
    }

    public static void addEndTime(FlatBufferBuilder builder, long endTime) {
        builder.k(4, (int) endTime, 0);
    }

    /**
     * The cast to short keeps the low 16 bits, so 70000 is written as 4464.
     */
    public static void addLevel(FlatBufferBuilder builder, int level) {
        builder.addShort(5, (short) level, 0);
    }

    public static void addSize(FlatBufferBuilder builder, long size) {
        builder.addLong(6, size, 0);
    }

    public static void addShortCode(FlatBufferBuilder builder, int shortCode) {
        builder.addShort(7, (short) shortCode, 0);
    }

    public static void addIsHidden(FlatBufferBuilder builder, boolean isHidden) {
        builder.addBoolean(8, isHidden, false);
    }

    public static void addIsLocked(FlatBufferBuilder builder, boolean isLocked) {
        builder.addBoolean(9, isLocked, false);
    }

    public static void addIsActive(FlatBufferBuilder builder, boolean isActive) {
        builder.addBoolean(10, isActive, false);
    }

    public static void addIsSaved(FlatBufferBuilder builder, boolean isSaved) {
        builder.addBoolean(11, isSaved, false);
    }

    public static void addTotalLength(FlatBufferBuilder builder, long totalLength) {
        builder.k(12, (int) totalLength, 0);
    }

    public static void addIsDirty(FlatBufferBuilder builder, boolean isDirty) {
        builder.addBoolean(13, isDirty, false);
    }

    public static void addUpdatedAt(FlatBufferBuilder builder, long updatedAt) {
        builder.addLong(14, updatedAt, 0);
    }

    public static void addCode(FlatBufferBuilder builder, int code) {
        builder.addShort(15, (short) code, 0);
    }

    public static void addTimeout(FlatBufferBuilder builder, long timeout) {
        builder.k(17, (int) timeout, 0);
    }

    public static void addPriority(FlatBufferBuilder builder, int priority) {
        builder.o(16, priority, 0);
    }

    public int getPriority() {
        int o = d(14);
        // The & 0xFFFF mask reads the short as unsigned, so a stored -1 comes back as 65535.
        return o != 0 ? bb.getShort(o + a) & 0xFFFF : 0;
    }

    public String getLabel() {
        int o = d(36);
        // __string decodes the UTF-8 string that the field points to; the result is null when the
        // field is absent.
        return o != 0 ? __string(o + a) : null;
    }

    public ByteBuffer getLabelBuffer() {
        // Returns the label bytes as a ByteBuffer view with element size 1, or null when the field
        // is absent; the InBuffer variant below positions a buffer that the caller supplies.
        return __vector_as_bytebuffer(36, 1);
    }

    public ByteBuffer getLabelInBuffer(ByteBuffer builder) {
        return __vector_in_bytebuffer(builder, 36, 1);
    }

    public long getSizeBytes() {
        int o = d(38);
        // Masking with 0xFFFFFFFFL widens the int as unsigned, so a stored -1 reads as 4294967295.
        return o != 0 ? bb.getInt(o + a) & 0xFFFFFFFFL : 0L;
    }

    public long getDuration() {
        int o = d(28);
        return o != 0 ? bb.getInt(o + a) & 0xFFFFFFFFL : 0L;
    }

    public String getName() {
        int o = d(4);
        return o != 0 ? __string(o + a) : null;
    }

    public ByteBuffer getNameBuffer() {
        return __vector_as_bytebuffer(4, 1);
    }

    public ByteBuffer getNameInBuffer(ByteBuffer builder) {
        return __vector_in_bytebuffer(builder, 4, 1);
    }

    public long getChecksum() {
        int o = d(10);
        return o != 0 ? bb.getInt(o + a) & 0xFFFFFFFFL : 0L;
    }

    public long getModifiedAt() {
        int o = d(32);
        return o != 0 ? bb.getLong(o + a) : 0L;
    }

    public long getCreatedAt() {
        int o = d(8);
        return o != 0 ? bb.getLong(o + a) : 0L;
    }

    public long getRevision() {
        int o = d(12);
        return o != 0 ? bb.getInt(o + a) & 0xFFFFFFFFL : 0L;
    }

    public int getByteAt(int offset) {
        int o = d(6);
        // Adds offset to l(o) and reads that byte, masked to the range 0 to 255; an absent field
        // gives 0.
        return o != 0 ? bb.get(l(o) + offset * 1) & 0xFF : 0;
    }

    public ByteBuffer getBytesBuffer() {
        return __vector_as_bytebuffer(6, 1);
    }

    public ByteBuffer getBytesInBuffer(ByteBuffer builder) {
        return __vector_in_bytebuffer(builder, 6, 1);
    }

    public int getVectorLength() {
        int o = d(6);
        return o != 0 ? o(o) : 0;
    }

    public ByteVector getInnerTable() {
        return getInnerTable(new ByteVector());
    }

    public ByteVector getInnerTable(ByteVector obj) {
        int o = d(6);
        return o != 0 ? obj.__assign(l(o), bb) : null;
    }

    public boolean isEnabled() {
        int o = d(30);
        // Reads one byte; any nonzero byte counts as true, and an absent field counts as false.
        return o != 0 && bb.get(o + a) != 0;
    }

    public int getCode() {
        int o = d(18);
        return o != 0 ? bb.getShort(o + a) & 0xFFFF : 0;
    }

    public boolean isLocked() {
        int o = d(26);
        return o != 0 && bb.get(o + a) != 0;
    }

    public boolean isDeleted() {
        int o = d(20);
        return o != 0 && bb.get(o + a) != 0;
    }

    public boolean isHidden() {
        int o = d(22);
        return o != 0 && bb.get(o + a) != 0;
    }

    public boolean isSaved() {
        int o = d(24);
        return o != 0 && bb.get(o + a) != 0;
    }

    public int getLevel() {
        int o = d(34);
        return o != 0 ? bb.getShort(o + a) & 0xFFFF : 0;
    }

    public long getTimeout() {
        int o = d(16);
        return o != 0 ? bb.getLong(o + a) : 0L;
    }

    /**
     * Views a vector of offsets to Record tables; getRecord allocates a new Record on each call,
     * while assignRecord rebinds one the caller supplies.
     */
    public static final class RecordVectorBuilder extends BaseVector {
        public RecordVectorBuilder setVector(int start, int end, ByteBuffer value) {
            this.__reset(start, end, value);
            return this;
        }

        public Record getRecord(int index) {
            return assignRecord(new Record(), index);
        }

        public Record assignRecord(Record obj, int index) {
            // __element gives the slot position for index, and readOffset follows the relative
            // offset stored there to the table.
            return obj.bind(readOffset(__element(index), bb), bb);
        }
    }

}
