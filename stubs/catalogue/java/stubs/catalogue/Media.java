/*
 * Part of the catalogue stand-in (see CatalogueServer): the plain placeholder files it serves,
 * made in code: a solid-colour PNG (page images, thumbnails), a WAV tone (audio tracks), a
 * one-frame MP4 (video), a one-chapter EPUB, and a PDF of a document's pages. Not app code.
 */
package stubs.catalogue;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Media {

    private Media() {}

    /** A w x h PNG of one colour (0xRRGGBB). */
    static byte[] png(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(w);
        d.writeInt(h);
        d.write(new byte[]{8, 2, 0, 0, 0}); // 8 bits, RGB
        chunk(out, "IHDR", ihdr.toByteArray());
        byte[] row = new byte[1 + 3 * w];
        for (int x = 0; x < w; x++) {
            row[1 + 3 * x] = (byte) (rgb >> 16);
            row[2 + 3 * x] = (byte) (rgb >> 8);
            row[3 + 3 * x] = (byte) rgb;
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            for (int y = 0; y < h; y++) z.write(row);
        }
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    /** A mono 8 kHz 8-bit WAV of [seconds] of a sine tone at [hz]. */
    static byte[] wav(int seconds, int hz) {
        int rate = 8000, n = rate * Math.max(1, seconds);
        byte[] b = new byte[44 + n];
        java.nio.ByteBuffer h = java.nio.ByteBuffer.wrap(b).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        h.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        h.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int i = 0; i < n; i++) b[44 + i] = (byte) (128 + 60 * Math.sin(2 * Math.PI * hz * i / rate));
        return b;
    }

    /**
     * An MP4 holding one frame of one colour shown for [seconds]. Its sample entry is 'H263', a video
     * type ExoPlayer 2.14's MP4 extractor reads (it skips 'jpeg' tracks, leaving a film of no length),
     * so the player learns the track and the duration; the frame itself is a JPEG, which no decoder
     * here is asked to play.
     */
    static byte[] mp4(int w, int h, int rgb, int seconds) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", jpeg);
        byte[] frame = jpeg.toByteArray();
        int duration = 1000 * Math.max(1, seconds);
        int[] identity = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};

        byte[] ftyp = box("ftyp", w("isom"), i32(512), w("isom"), w("iso2"), w("mp41"));
        byte[] mdatHeader = {0, 0, 0, 0, 'm', 'd', 'a', 't'};
        int mdatSize = 8 + frame.length;
        int frameOffset = ftyp.length + 8;

        byte[] mvhd = box("mvhd", i32(0), i32(0), i32(0), i32(1000), i32(duration), i32(0x10000), i16(0x100), new byte[10],
                ints(identity), new byte[24], i32(2));
        byte[] tkhd = box("tkhd", i32(3), i32(0), i32(0), i32(1), i32(0), i32(duration), new byte[8], i16(0), i16(0), i16(0), i16(0),
                ints(identity), i32(w << 16), i32(h << 16));
        byte[] mdhd = box("mdhd", i32(0), i32(0), i32(0), i32(1000), i32(duration), i16(0x55c4), i16(0));
        byte[] hdlr = box("hdlr", i32(0), i32(0), w("vide"), new byte[12], "VideoHandler\0".getBytes(StandardCharsets.US_ASCII));
        byte[] vmhd = box("vmhd", i32(1), new byte[8]);
        byte[] dinf = box("dinf", box("dref", i32(0), i32(1), box("url ", i32(1))));
        byte[] entry = box("H263", new byte[6], i16(1), new byte[16], i16(w), i16(h), i32(0x480000), i32(0x480000), i32(0), i16(1),
                new byte[32], i16(0x18), i16(0xffff));
        byte[] stbl = box("stbl", box("stsd", i32(0), i32(1), entry), box("stts", i32(0), i32(1), i32(1), i32(duration)),
                box("stsc", i32(0), i32(1), i32(1), i32(1), i32(1)), box("stsz", i32(0), i32(0), i32(1), i32(frame.length)),
                box("stco", i32(0), i32(1), i32(frameOffset)));
        byte[] moov = box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, box("minf", vmhd, dinf, stbl))));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(ftyp);
        mdatHeader[0] = (byte) (mdatSize >>> 24);
        mdatHeader[1] = (byte) (mdatSize >>> 16);
        mdatHeader[2] = (byte) (mdatSize >>> 8);
        mdatHeader[3] = (byte) mdatSize;
        out.write(mdatHeader);
        out.write(frame);
        out.write(moov);
        return out.toByteArray();
    }

    private static byte[] box(String type, byte[]... parts) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] p : parts) body.write(p);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(i32(8 + body.size()));
        out.write(w(type));
        body.writeTo(out);
        return out.toByteArray();
    }

    private static byte[] w(String fourcc) { return fourcc.getBytes(StandardCharsets.US_ASCII); }

    private static byte[] i32(int v) { return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v}; }

    private static byte[] i16(int v) { return new byte[]{(byte) (v >>> 8), (byte) v}; }

    private static byte[] ints(int[] v) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i : v) out.write(i32(i));
        return out.toByteArray();
    }

    /** An EPUB 3 with one chapter holding [paragraphs]. */
    static byte[] epub(String id, String title, String creator, String language, Iterable<String> paragraphs) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            byte[] mimetype = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
            ZipEntry m = new ZipEntry("mimetype");
            m.setMethod(ZipEntry.STORED);
            m.setSize(mimetype.length);
            CRC32 crc = new CRC32();
            crc.update(mimetype);
            m.setCrc(crc.getValue());
            zip.putNextEntry(m);
            zip.write(mimetype);
            put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?>\n<container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                    + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
            put(zip, "OEBPS/content.opf", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\" unique-identifier=\"uid\">"
                    + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:identifier id=\"uid\">" + CatalogueServer.esc(id) + "</dc:identifier>"
                    + "<dc:title>" + CatalogueServer.esc(title) + "</dc:title><dc:creator>" + CatalogueServer.esc(creator) + "</dc:creator>"
                    + "<dc:language>" + CatalogueServer.esc(language) + "</dc:language><meta property=\"dcterms:modified\">2000-01-01T00:00:00Z</meta></metadata>"
                    + "<manifest><item id=\"nav\" href=\"nav.xhtml\" media-type=\"application/xhtml+xml\" properties=\"nav\"/>"
                    + "<item id=\"text\" href=\"text.xhtml\" media-type=\"application/xhtml+xml\"/></manifest>"
                    + "<spine><itemref idref=\"text\"/></spine></package>");
            put(zip, "OEBPS/nav.xhtml", xhtml(title, "<nav epub:type=\"toc\"><ol><li><a href=\"text.xhtml\">" + CatalogueServer.esc(title) + "</a></li></ol></nav>"));
            StringBuilder body = new StringBuilder("<h1>").append(CatalogueServer.esc(title)).append("</h1>");
            for (String p : paragraphs) body.append("<p>").append(CatalogueServer.esc(p)).append("</p>");
            put(zip, "OEBPS/text.xhtml", xhtml(title, body.toString()));
        }
        return out.toByteArray();
    }

    private static String xhtml(String title, String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:epub=\"http://www.idpf.org/2007/ops\">"
                + "<head><title>" + CatalogueServer.esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    private static void put(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
    }

    /** A PDF of [pages] A4 pages, each headed by [title] and holding that page's text from [texts], if any. */
    static byte[] pdf(String title, int pages, List<String> texts) throws IOException {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) kids.append(4 + 2 * i).append(" 0 R ");
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        for (int i = 0; i < pages; i++) {
            String content = "BT /F1 14 Tf 56 790 Td (" + pdfText(title) + ") Tj /F1 11 Tf 0 -28 Td ("
                    + pdfText(i < texts.size() ? texts.get(i) : "") + ") Tj 0 -28 Td (" + (i + 1) + "/" + pages + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + content.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + content + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
        int[] offsets = new int[objects.size()];
        for (int i = 0; i < objects.size(); i++) {
            offsets[i] = out.size();
            out.write(((i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n").getBytes(StandardCharsets.ISO_8859_1));
        }
        int xref = out.size();
        StringBuilder tail = new StringBuilder("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) tail.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        tail.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        out.write(tail.toString().getBytes(StandardCharsets.ISO_8859_1));
        return out.toByteArray();
    }

    /** [s] as the inside of a PDF string in WinAnsi: Latin-1 letters kept, others as '?', delimiters escaped. */
    private static String pdfText(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') b.append('\\').append(c);
            else b.append(c < 0x20 || c > 0xff ? '?' : c);
        }
        return b.toString();
    }
}
