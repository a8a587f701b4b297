package com.sunmi.printerx.api;

import android.graphics.Bitmap;

import com.sunmi.printerx.enums.Align;
import com.sunmi.printerx.enums.DividingLine;
import com.sunmi.printerx.style.BaseStyle;
import com.sunmi.printerx.style.BitmapStyle;
import com.sunmi.printerx.style.QrStyle;
import com.sunmi.printerx.style.TextStyle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/*
 * Stand-in for the Sunmi printerx SDK (no registry serves it), part of the built-in printer: the
 * line printing commands. Each printed line is appended to the paper file, LINE_WIDTH characters
 * wide; images and QR codes are written as a bracketed note, a paper cut as "[cut]".
 */
public class LineApi {

    public static final int LINE_WIDTH = 48;

    private final File paper;
    private Align lineAlign = Align.LEFT;

    public LineApi(File paper) {
        this.paper = paper;
    }

    /**
     * Sets the alignment of the lines that follow.
     */
    public void initLine(BaseStyle style) {
        lineAlign = style.getAlign();
    }

    public void printText(String text, TextStyle style) {
        Align align = style.getAlign() != null ? style.getAlign() : lineAlign;
        StringBuilder lines = new StringBuilder();
        for (String line : text.split("\n", -1)) {
            lines.append(align(line, LINE_WIDTH, align)).append('\n');
        }
        write(lines.toString());
    }

    /**
     * One row of columns; each column gets its share of the line width by its weight.
     */
    public void printTexts(String[] texts, int[] colsWidthArrs, TextStyle[] styles) {
        int totalWeight = 0;
        for (int weight : colsWidthArrs) {
            totalWeight += weight;
        }
        StringBuilder row = new StringBuilder();
        for (int i = 0; i < texts.length; i++) {
            int width = LINE_WIDTH * colsWidthArrs[i] / totalWeight;
            Align align = styles[i].getAlign() != null ? styles[i].getAlign() : Align.LEFT;
            row.append(align(texts[i], width, align));
        }
        write(row.append('\n').toString());
    }

    public void printDividingLine(DividingLine style, int height) {
        char mark = style == DividingLine.SOLID ? '-' : style == DividingLine.DOTTED ? '.' : ' ';
        write(repeat(mark, LINE_WIDTH) + "\n");
    }

    public void printBitmap(Bitmap bitmap, BitmapStyle style) {
        String note = "[image " + style.getWidth() + "x" + style.getHeight() + "]";
        write(align(note, LINE_WIDTH, style.getAlign() != null ? style.getAlign() : lineAlign) + "\n");
    }

    public void printQrCode(String text, QrStyle style) {
        String note = "[QR " + text + "]";
        write(align(note, LINE_WIDTH, style.getAlign() != null ? style.getAlign() : lineAlign) + "\n");
    }

    /**
     * Feeds the paper out and cuts it.
     */
    public void autoOut() {
        write("[cut]\n");
    }

    private static String align(String text, int width, Align align) {
        int left = align == Align.CENTER ? (width - text.length()) / 2 : 0;
        return padRight(repeat(' ', left) + text, width);
    }

    private static String padRight(String text, int width) {
        return text.length() >= width ? text : text + repeat(' ', width - text.length());
    }

    private static String repeat(char c, int count) {
        return new String(new char[Math.max(count, 0)]).replace('\0', c);
    }

    private void write(String text) {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(paper, true), StandardCharsets.UTF_8)) {
            writer.write(text.replaceAll(" +\n", "\n"));
        } catch (IOException e) {
            throw new IllegalStateException("The printer could not print", e);
        }
    }
}
