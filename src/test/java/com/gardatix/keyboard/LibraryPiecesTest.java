/*
 * Tests library helpers: ImageHeaderParserUtils, which asks a list of header parsers in turn on a
 * stream, a byte buffer or a file descriptor; IObjectWrapper.Stub.asInterface;
 * ChipOutlineProvider; and ThreadLocalRandomSource. FakeParser is the probe: it records the first
 * byte it reads and, with a descriptor, the offset on entry, then moves the stream, buffer or
 * offset so the tests can tell whether the helpers rewind before each parser and stop at the first
 * useful answer.
 */
package com.gardatix.keyboard;

import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Binder;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.view.ContextThemeWrapper;

import com.bumptech.glide.load.FileDescriptorOrientationParser;
import com.bumptech.glide.load.FileDescriptorTypeParser;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.google.android.material.chip.Chip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import app.chip.ChipOutlineProvider;
import app.dynamic.IObjectWrapper;
import app.dynamic.ObjectWrapperProxy;
import app.random.ThreadLocalRandomSource;
import pool.BufferPool;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /** A parser that notes the first byte it sees and, given fd, the descriptor's offset; moves that offset, answers orientation / type (null: throws). */
    static final class FakeParser implements ImageHeaderParser {
        final int orientation;
        final ImageType type;
        FileDescriptor fd;
        /**
         * -2 means never called; the test data bytes are 5 to 9, so they never match it.
         */
        int seen = -2;
        /**
         * -1 means no offset was recorded.
         */
        long at = -1;

        FakeParser(int orientation, ImageType type) {
            this.orientation = orientation;
            this.type = type;
        }

        public ImageType getType(InputStream is) throws IOException {
            try {
                if (fd != null) {
                    // Records the offset on entry, then seeks to 5 so a caller that fails to
                    // rewind shows up in the next parser's reading.
                    at = Os.lseek(fd, 0, OsConstants.SEEK_CUR);
                    Os.lseek(fd, 5, OsConstants.SEEK_SET);
                }
            } catch (ErrnoException e) {
                throw new IOException(e);
            }
            // Reads two bytes, leaving the stream moved so the caller must reset it before the
            // next parser.
            seen = is.read();
            is.read();
            // A parser built with a null type fails after it has moved the offset, which tests
            // rewinding on failure.
            if (type == null) {
                throw new IOException();
            }
            return type;
        }

        public ImageType getType(ByteBuffer b) {
            // get() advances the buffer; the test checks its position is 0 afterwards.
            seen = b.get();
            return type;
        }

        public int getOrientation(InputStream is, BufferPool p) throws IOException {
            // Reuses getType for its reading and seeking, then answers its fixed orientation.
            getType(is);
            return orientation;
        }
    }

    private static InputStream in() {
        // FilterInputStream over a plain stream: no mark support, so the code wraps it.
        return new FilterInputStream(new java.io.ByteArrayInputStream(new byte[] {7, 8, 9})) {
            public boolean markSupported() {
                return false;
            }
        };
    }

    @Test
    public void streamAndBufferTakeFirstAnswerFromStart() throws Exception {
        BufferPool pool = new BufferPool();
        // none answers UNKNOWN and -1, so the helpers must go on to hit; late must never be asked.
        FakeParser none = new FakeParser(-1, ImageType.UNKNOWN), hit = new FakeParser(6, ImageType.PNG), late = new FakeParser(3, ImageType.GIF);
        List<ImageHeaderParser> l = Arrays.<ImageHeaderParser>asList(none, hit, late);
        assertEquals(6, ImageHeaderParserUtils.getOrientation(l, in(), pool));
        // hit sees byte 7 although none has already read two bytes, so the stream was reset
        // between parsers.
        assertEquals(7, hit.seen);
        assertEquals(-2, late.seen);
        hit.seen = -2;
        assertEquals(ImageType.PNG, ImageHeaderParserUtils.getTypeFromStream(l, in(), pool));
        assertEquals(7, hit.seen);
        hit.seen = -2;
        ByteBuffer b = ByteBuffer.wrap(new byte[] {5, 6});
        assertEquals(ImageType.PNG, ImageHeaderParserUtils.getTypeFromBuffer(l, b));
        assertEquals(5, hit.seen);
        // Position 0 after the call shows the caller's buffer was left where it was.
        assertEquals(0, b.position());
        assertEquals(-2, late.seen);

        // With only UNKNOWN answers the helpers give -1 and UNKNOWN; a null stream or buffer gives
        // the same.
        List<ImageHeaderParser> n = Arrays.<ImageHeaderParser>asList(none, none);
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(n, in(), pool));
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(l, null, pool));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getTypeFromStream(n, in(), pool));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getTypeFromStream(l, null, pool));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getTypeFromBuffer(n, b));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getTypeFromBuffer(l, null));
    }

    @Test
    public void descriptorIsRewoundAroundEachParser() throws Exception {
        // Under Robolectric Os.lseek keeps the offset apart from the file: the parsers read it back.
        ParcelFileDescriptor pfd = ParcelFileDescriptor.open(File.createTempFile("img", null), ParcelFileDescriptor.MODE_READ_ONLY);
        FileDescriptor fd = pfd.getFileDescriptor();
        ParcelFileDescriptorRewinder r = new ParcelFileDescriptorRewinder(pfd);
        BufferPool pool = new BufferPool();
        FileDescriptorOrientationParser op = new FileDescriptorOrientationParser(r, pool);
        FileDescriptorTypeParser tp = new FileDescriptorTypeParser(r, pool);
        // bad throws IOException from getType after moving the offset to 5.
        FakeParser none = new FakeParser(-1, ImageType.UNKNOWN), hit = new FakeParser(6, ImageType.JPEG), bad = new FakeParser(0, null);
        // All three share one descriptor, so one parser's seek is what the next parser sees.
        none.fd = hit.fd = bad.fd = fd;
        List<ImageHeaderParser> l = Arrays.<ImageHeaderParser>asList(none, hit);
        assertEquals(6, ImageHeaderParserUtils.getOrientationFromDescriptor(l, op));
        // hit saw offset 0 although none left it at 5, and the offset is 0 again after the call.
        assertEquals(0, hit.at);
        assertEquals(0, Os.lseek(fd, 0, OsConstants.SEEK_CUR));
        hit.at = -1;
        assertEquals(ImageType.JPEG, ImageHeaderParserUtils.getTypeFromDescriptor(l, tp));
        assertEquals(0, hit.at);
        assertEquals(0, Os.lseek(fd, 0, OsConstants.SEEK_CUR));
        List<ImageHeaderParser> n = Arrays.<ImageHeaderParser>asList(none);
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getTypeFromDescriptor(n, tp));
        assertEquals(-1, ImageHeaderParserUtils.getOrientationFromDescriptor(n, op));
        try {
            // Even when the only parser throws, the offset must be back at 0 when the exception
            // leaves.
            tp.getType(bad);
            fail();
        } catch (IOException e) {
            assertEquals(0, Os.lseek(fd, 0, OsConstants.SEEK_CUR));
        }
        try {
            op.getOrientation(bad);
            fail();
        } catch (IOException e) {
            assertEquals(0, Os.lseek(fd, 0, OsConstants.SEEK_CUR));
        }
    }

    @Test
    public void asInterfaceGivesNullLocalOrProxy() {
        // null gives null, a local stub gives itself, and a plain Binder gets a proxy wrapping
        // that binder.
        assertNull(IObjectWrapper.Stub.asInterface(null));
        IObjectWrapper.Stub local = new IObjectWrapper.Stub() {
        };
        assertSame(local, IObjectWrapper.Stub.asInterface(local));
        Binder remote = new Binder();
        IObjectWrapper w = IObjectWrapper.Stub.asInterface(remote);
        assertTrue(w instanceof ObjectWrapperProxy);
        assertSame(remote, w.asBinder());
    }

    @Test
    public void chipOutlineFollowsDrawable() {
        // The chip's drawable bounds of 120 by 40 must become the outline rectangle, with the
        // chip's corner radius.
        Chip chip = new Chip(new ContextThemeWrapper(Host.app(), R.style.AppTheme));
        chip.getChipDrawable().setBounds(0, 0, 120, 40);
        Outline o = new Outline();
        new ChipOutlineProvider(chip).getOutline(chip, o);
        Rect r = new Rect();
        assertTrue(o.getRect(r));
        assertEquals(new Rect(0, 0, 120, 40), r);
        assertEquals(chip.getChipCornerRadius(), o.getRadius(), 0.01f);
    }

    @Test
    public void getImplIsTheThreadsRandom() {
        ThreadLocalRandomSource s = new ThreadLocalRandomSource();
        // Each call returns the current thread's ThreadLocalRandom, so two calls give the same
        // object.
        assertSame(ThreadLocalRandom.current(), s.getImpl());
        assertSame(s.getImpl(), s.getImpl());
    }
}
