/*
 * Builds a quote PDF with iText and saves it through MediaStore into the shared Documents folder
 * under one fixed display name, deleting any earlier file with that name first. The constructor
 * captures the branch, seller, customer and total strings and the item list. createPDF then lays
 * out a logo, a two-column customer/branch block and a column header, followed by item rows in
 * groups of ten per page and then totals, comments and an optional delivery address. Item rows are
 * built by addQuoteToTable into paragraph fields that are reused for every row, while addHeader
 * and MyFooter stamp the quote number and a page counter as each page begins. The MediaStore row
 * stays pending while it is written and is deleted if any step throws.
 */
package com.ht507.rodelagventas30.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.classes.customers.CustomerClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteClass;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class QuoteToPDF_MediaStore{
    /**
     * Line items in print order; its size drives both the row loop and the page count, and an
     * empty list still yields a one-page document with no rows.
     */
    private List<QuoteClass> aQuote;
    private String id;
    private String Sucursal;
    private String Phone;
    private String sDireccion;
    private String quoteComments;
    private String vendedorNombre;
    private String customerAccount;
    private String customerName;
    private String customerPhone;
    private String customerAddress;
    /**
     * The three amount strings are printed exactly as given, with no parsing; quoteItems is the
     * value shown on the ITBMS line.
     */
    private String quoteTotal;
    private String quoteSubTotal;
    private String quoteItems;
    /**
     * Shared by every item row: createPDF sets their font and alignment once, and addQuoteToTable
     * clears and refills them for each item.
     */
    private Paragraph PArt, PDes, PCant, PPrecio, PPrecioT, PComment;
    private String direccionEntrega;
    private Context context;

    /**
     * The customer must be non-null because its fields are copied here. The row paragraphs are
     * created once per instance; addQuoteToTable empties them before each row.
     */
    public QuoteToPDF_MediaStore(Context context, String sucursal, String id,
                                 String telefono, String sDireccion, String quoteComments,
                                 String vendedor, CustomerClass customer, String quoteTotal,
                                 String quoteSubTotal, String quoteItems,
                                 String direccionEntrega, List<QuoteClass> aQuote) {
        this.context = context;
        this.Sucursal = sucursal;
        this.id = id;
        this.Phone = telefono;
        this.sDireccion = sDireccion;
        this.quoteComments = quoteComments;
        this.vendedorNombre = vendedor;
        this.customerAccount = customer.getRUC();
        this.customerName = customer.getEmpresa();
        this.customerPhone = customer.getTelefono_1();
        this.customerAddress = customer.getDireccion();
        this.quoteTotal = quoteTotal;
        this.quoteSubTotal = quoteSubTotal;
        this.quoteItems = quoteItems;
        this.direccionEntrega = direccionEntrega;
        this.aQuote = aQuote;
        this.PArt = new Paragraph();
        this.PDes = new Paragraph();
        this.PCant = new Paragraph();
        this.PPrecio = new Paragraph();
        this.PPrecioT = new Paragraph();
        this.PComment = new Paragraph();
    }

    /**
     * Does the whole export in one pass and neither returns a result nor throws: failures are
     * shown in a toast, and the MediaStore row that was just inserted is removed.
     */
    public void createPDF() {
        if (TextUtils.isEmpty(Phone)) {
            // An empty branch phone is replaced by this fixed number so the branch phone line is
            // never blank.
            this.Phone = "555-0100";
        }

        Document document = new Document();
        Uri fileUri = null;
        OutputStream fos = null;
        String nombre_doc = "rodelag_quote.pdf";

        try {
            // MIME type
            String mimeType = "application/pdf";
            // Crear ContentValues
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, nombre_doc);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            // RELATIVE_PATH places the file under the shared Documents directory rather than in
            // app-private storage; this column and IS_PENDING exist from Android 10 onward.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS);

            // The lookup matches on display name alone across the whole external files collection,
            // so a file with the same name in another folder would also be found. Only the first
            // match is deleted.
            Uri existingFileUri = findExistingFile(context, nombre_doc);
            if (existingFileUri != null) {
                context.getContentResolver().delete(existingFileUri, null, null);
            }

            // Marcar como pendiente para escritura
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 1);
            // Insertar el nuevo archivo en MediaStore
            Uri collection = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);

            // The insert only creates the record; the bytes are written later through
            // openOutputStream. A null URI is turned into an exception so the catch block reports
            // it.
            fileUri = context.getContentResolver().insert(collection, contentValues);
            if (fileUri == null) {
                throw new IllegalStateException("Failed to create new MediaStore record.");
            }

            fos = context.getContentResolver().openOutputStream(fileUri);
            // Binding the writer to the stream must happen before document.open at the layout
            // stage, otherwise nothing is written to the MediaStore file.
            PdfWriter writer = PdfWriter.getInstance(document, fos);

            String datetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());

            // The drawable is re-encoded as JPEG at quality 100 because iText's Image.getInstance
            // takes encoded bytes, not an Android Bitmap. The same Image is added again at the top
            // of each later page.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.rodelagq);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] bitmapdata = stream.toByteArray();
            Image image = Image.getInstance(bitmapdata);
            image.scalePercent(50);
            image.setAlignment(Image.ALIGN_LEFT);

            Font name = new Font(Font.FontFamily.HELVETICA, 16, Font.BOLD);
            Font nameC = new Font(Font.FontFamily.HELVETICA, 10);
            Font font2 = new Font(Font.FontFamily.HELVETICA, 9);
            Font font3 = new Font(Font.FontFamily.HELVETICA, 8);
            Font fontH2 = new Font(Font.FontFamily.HELVETICA, 10, Font.BOLD);

            Paragraph PTitle = new Paragraph();
            PTitle.setFont(name);
            PTitle.add("COTIZACIÓN");
            // Paragraph alignment codes here follow iText's Element constants: 0 left, 1 centre, 2
            // right.
            PTitle.setAlignment(1);

            Paragraph PCompName = new Paragraph();
            PCompName.setFont(nameC);
            PCompName.add("COTIZACIÓN No.: " + this.id + "\n");
            PCompName.add("No. CUENTA: " + this.customerAccount + "\n");
            PCompName.add("CLIENTE: " + this.customerName + "\n");
            PCompName.add("TELÉFONO: " + this.customerPhone + "\n");
            PCompName.add("DIRECCIÓN: " + this.customerAddress + "\n");
            PCompName.setAlignment(0);

            Paragraph PCompName2 = new Paragraph();
            PCompName2.setFont(nameC);
            PCompName2.add("FECHA: " + datetime + "\n");
            PCompName2.add("SUCURSAL: " + this.Sucursal + "\n");
            PCompName2.add("TELÉFONO SUCURSAL.: " + this.Phone + "\n");
            // A null seller name throws here; the catch block then shows the error and deletes the
            // partly created file.
            PCompName2.add("VENDEDOR: " + this.vendedorNombre.toUpperCase() + "\n");
            PCompName2.add( "DOCUMENTO NO FISCAL" + "\n" );
            PCompName2.setAlignment(2);

            // Borderless two-column table: the customer block on the left and the date/branch
            // block on the right.
            PdfPTable QTable = new PdfPTable(2);
            QTable.setWidthPercentage(100);

            PdfPCell QTC1 = new PdfPCell();
            PdfPCell QTC2 = new PdfPCell();
            QTC1.addElement(PCompName);
            QTC2.addElement(PCompName2);
            QTC2.setHorizontalAlignment(Element.ALIGN_RIGHT);
            QTC1.setBorder(Rectangle.NO_BORDER);
            QTC2.setBorder(Rectangle.NO_BORDER);
            QTable.addCell(QTC1);
            QTable.addCell(QTC2);

            // Column header row; its relative widths are set after document.open so it lines up
            // with the item tables.
            PdfPTable HTable = new PdfPTable(5);
            HTable.setWidthPercentage(100);
            PdfPCell HArt = new PdfPCell(new Paragraph("Articulo", fontH2));
            PdfPCell HDes = new PdfPCell(new Paragraph("Descripción", fontH2));
            PdfPCell HCant = new PdfPCell(new Paragraph("Cantidad", fontH2));
            PdfPCell HPrecio = new PdfPCell(new Paragraph("Precio", fontH2));
            PdfPCell HPrecioT = new PdfPCell(new Paragraph("Precio Total", fontH2));

            HCant.setHorizontalAlignment(Element.ALIGN_RIGHT);
            HPrecio.setHorizontalAlignment(Element.ALIGN_RIGHT);
            HPrecioT.setHorizontalAlignment(Element.ALIGN_RIGHT);

            HArt.setBorder(Rectangle.NO_BORDER);
            HDes.setBorder(Rectangle.NO_BORDER);
            HCant.setBorder(Rectangle.NO_BORDER);
            HPrecio.setBorder(Rectangle.NO_BORDER);
            HPrecioT.setBorder(Rectangle.NO_BORDER);

            HTable.addCell(HArt);
            HTable.addCell(HDes);
            HTable.addCell(HCant);
            HTable.addCell(HPrecio);
            HTable.addCell(HPrecioT);

            PdfPTable DTable = new PdfPTable(5); // Tabla para datos de cada página
            DTable.setWidthPercentage(100);
            PdfPTable DTable2 = new PdfPTable(5);
            DTable2.setWidthPercentage(100);
            PdfPTable DTable3 = new PdfPTable(5);
            DTable3.setWidthPercentage(100);
            PdfPTable DTable4 = new PdfPTable(5);
            DTable4.setWidthPercentage(100);
            PdfPTable DTable5 = new PdfPTable(5);
            DTable5.setWidthPercentage(100);

            PArt.setFont(font2);
            PDes.setFont(font2);
            PCant.setFont(font2);
            PPrecio.setFont(font2);
            PPrecioT.setFont(font2);
            PComment.setFont(font2);
            PCant.setAlignment(2);
            PPrecio.setAlignment(2);
            PPrecioT.setAlignment(2);

            Paragraph PSubTotal = new Paragraph();
            PSubTotal.setAlignment(2);
            PSubTotal.setFont(nameC);
            // The leading spaces widen the gap between each label and its value inside the
            // right-aligned totals paragraph; the ITBMS value gets one extra space.
            String tot = "              " + this.quoteTotal;
            String subT = "              " + this.quoteSubTotal;
            String itb = "               " + this.quoteItems;

            PSubTotal.add("SUBTOTAL: " + subT + "\n");
            PSubTotal.add("ITBMS: " + itb + "\n");
            PSubTotal.add("TOTAL: " + tot + "\n");

            Paragraph PRUC = new Paragraph();
            PRUC.setFont(font2);
            PRUC.add("  R.U.C. 000-000-00000 D.V. 00");

            Paragraph PMsg = new Paragraph();
            PMsg.setAlignment(1);
            PMsg.setFont(font2);
            PMsg.add("Gracias por su compra" + "\n" +
                    "Lo esperamos pronto!" + "\n"
                    + "Los precios puede variar sin previo aviso." + "\n"
                    + "Cotización válida por 3 días" + "\n"
                    + "Cheques a nombre de Empresa Ejemplo, S.A." + "\n");

            Paragraph RMsg = new Paragraph();
            RMsg.setAlignment(2);
            RMsg.setFont(font2);
            RMsg.add("");

            PdfPCell LMsg = new PdfPCell();
            LMsg.addElement(PMsg);
            Paragraph PDeliver = new Paragraph();
            PDeliver.setAlignment(0);
            PDeliver.setFont( font2 );
            PDeliver.add("COMENTARIOS: " + this.quoteComments);
            PdfPCell MCell = new PdfPCell();
            MCell.setBorder(Rectangle.NO_BORDER);
            MCell.addElement(PDeliver);
            PdfPCell RCell = new PdfPCell();
            RCell.setBorder(Rectangle.NO_BORDER);
            RCell.addElement(RMsg);
            // Only the bordered thanks/terms cell and the borderless comments cell are placed in
            // this two-column table.
            PdfPTable MTable = new PdfPTable(2);
            MTable.setWidthPercentage(100);
            MTable.addCell(LMsg);
            MTable.addCell(MCell);

            Paragraph PDelivery = new Paragraph();
            PDelivery.setAlignment(0);
            PDelivery.setFont(font2);
            PDelivery.add("");
            // The dashed separator and the shipping address appear only when a delivery address
            // was supplied; otherwise the closing paragraph is empty.
            if (!TextUtils.isEmpty(this.direccionEntrega)) {
                PDelivery.add("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -" + "\n");
                PDelivery.add("ENVIAR A: " + "\n");
                if (!TextUtils.isEmpty(this.direccionEntrega)) PDelivery.add(this.direccionEntrega + "\n" );
            }

            document.open();
            // Widths are relative: they sum to 6.1, so the description column gets about 2.4/6.1,
            // roughly 39%, of the table width.
            float[] DetailColumnWidths = {1.1f, 2.4f, 0.6f, 1.0f, 1.0f}; // Columnas widths
            HTable.setWidths(DetailColumnWidths);

            // The page counter comes from getTotalPages; with 23 items it reads "Pagina 1 de 3",
            // and with no items it reads "Pagina 1 de 0".
            String page = "Pagina 1 de " + getTotalPages(aQuote.size());
            addHeader(writer, document, this.id, page);
            addElements(document, image, PRUC, PTitle, QTable, HTable);

            for (int i = 0; i < aQuote.size(); i++) {
                QuoteClass item = aQuote.get(i);
                addQuoteToTable(DTable, item, DetailColumnWidths);

                // A table is flushed after every tenth row and after the last row. With 23 items,
                // flushes happen at i = 9, 19 and 22.
                if ((i + 1) % 10 == 0 || i == aQuote.size() - 1) {
                    document.add(DTable);

                    // Create a new table for the next page
                    DTable = new PdfPTable(DetailColumnWidths);

                    // A new page is opened only after a full group of ten with more items still to
                    // come, so exactly 20 items produce no trailing empty page. At i = 9
                    // currentPage is 10/10+1 = 2, and at i = 19 it is 3.
                    if ((i + 1) % 10 == 0 && i < aQuote.size() - 1) {
                        document.newPage();
                        int currentPage = (i + 1) / 10 + 1;
                        page = "Pagina " + currentPage + " de " + getTotalPages(aQuote.size());
                        addHeader(writer, document, this.id, page);
                        addPageHeader(document, image, PRUC, HTable);
                    }
                }
            }

            // Totals, comments and delivery text follow the last item rows on the final page, not
            // on a page of their own.
            document.add(PSubTotal);
            document.add(MTable);
            document.add(PDelivery);

            // Closing the document writes the PDF trailer to the stream, which is why the pending
            // flag is cleared only after this step.
            document.close();

            // Quitar la marca de pendiente en MediaStore
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
            // Clearing IS_PENDING makes the finished file visible to other apps; until then it is
            // hidden.
            context.getContentResolver().update(fileUri, contentValues, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Error al crear el PDF. " + e.getMessage(), Toast.LENGTH_LONG).show();
            // Removes the half-written record so a failed run does not leave a broken PDF under
            // the shared name.
            if (fileUri != null) {
                context.getContentResolver().delete(fileUri, null, null);
            }
        } finally {
            // Closing the stream is kept in finally so the stream is released whether the export
            // succeeded or failed.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Stamps text from its constructor: the header phrase is centred 10 units above the top margin
     * and the footer 10 units below the bottom margin, both drawn on the writer's direct content
     * at the moment the object is built.
     */
    class MyFooter extends PdfPageEventHelper {
        Font ffont = new Font(Font.FontFamily.UNDEFINED, 8, Font.ITALIC);
        public MyFooter(PdfWriter writer, Document document, String head, String foot) {
            PdfContentByte cb = writer.getDirectContent();
            Phrase header = new Phrase(head, ffont);
            Phrase footer = new Phrase(foot, ffont);

            // Position the header text
            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, header,
                    (document.right() - document.left()) / 2 + document.leftMargin(),
                    document.top() + 10, 0);

            // Position the footer text
            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, footer,
                    (document.right() - document.left()) / 2 + document.leftMargin(),
                    document.bottom() - 10, 0);
        }
    }

    /**
     * Called right after document.open and after each newPage, so the stamped quote number and
     * page text land on the page that is current at that moment.
     */
    private void addHeader(PdfWriter writer, Document document, String quoteId, String page) throws DocumentException {
        String header = "Cotización #: " + quoteId;
        String footer = page;
        QuoteToPDF_MediaStore.MyFooter event = new QuoteToPDF_MediaStore.MyFooter(writer, document, header, footer);
        writer.setPageEvent(event);
    }

    /**
     * Continuation pages repeat the logo, tax line and column header, but not the title or the
     * customer/branch block.
     */
    private void addPageHeader(Document document, Image image, Paragraph PRUC, PdfPTable HTable) throws DocumentException {
        document.add(image);
        document.add(PRUC);
        document.add(new Phrase(""));
        document.add(new Phrase("______________________________________________________________________________"));
        document.add(HTable);
        document.add(new Phrase("______________________________________________________________________________"));
    }

    /**
     * First-page layout: the logo, tax line, title, customer/branch table and column header
     * between two rule lines.
     */
    private void addElements(Document document, Image image, Paragraph PRUC, Paragraph PTitle, PdfPTable QTable, PdfPTable HTable) throws DocumentException {
        document.add(image);
        document.add(PRUC);
        document.add(PTitle);
        document.add(QTable);
        document.add(new Phrase("______________________________________________________________________________"));
        document.add(HTable);
        document.add(new Phrase("______________________________________________________________________________"));
    }

    /**
     * Appends one five-cell row in column order: code, description, quantity, unit price and line
     * total. Numbers are concatenated as text, so their formatting comes from the item getters.
     */
    private void addQuoteToTable(PdfPTable dTable, QuoteClass Quote, float[] columnWidth) throws DocumentException {
        PdfPCell DArt = new PdfPCell();
        PdfPCell DDes = new PdfPCell();
        PdfPCell DCant = new PdfPCell();
        PdfPCell DPrecio = new PdfPCell();
        PdfPCell DPrecioT = new PdfPCell();

        // The shared paragraphs are emptied first so each row shows only this item's values and
        // not text left from earlier rows.
        PArt.clear();
        PDes.clear();
        PCant.clear();
        PPrecio.clear();
        PPrecioT.clear();
        PArt.add(Quote.getCodigo() + "\n");
        PDes.add(Quote.getDescrip() + "\n");
        PCant.add(Quote.getCant() + "\n");
        PPrecio.add(Quote.getPrecio() + "\n");
        PPrecioT.add(Quote.getTotal() + "\n");

        DArt.addElement(PArt);
        DDes.addElement(PDes);
        DCant.addElement(PCant);
        DPrecio.addElement(PPrecio);
        DPrecioT.addElement(PPrecioT);

        DCant.setHorizontalAlignment(Element.ALIGN_RIGHT);
        DPrecio.setHorizontalAlignment(Element.ALIGN_RIGHT);
        DPrecioT.setHorizontalAlignment(Element.ALIGN_RIGHT);

        //Borders
        DArt.setBorder(Rectangle.NO_BORDER);
        DDes.setBorder(Rectangle.NO_BORDER);
        DCant.setBorder(Rectangle.NO_BORDER);
        DPrecio.setBorder(Rectangle.NO_BORDER);
        DPrecioT.setBorder(Rectangle.NO_BORDER);

        dTable.addCell(DArt);
        dTable.addCell(DDes);
        dTable.addCell(DCant);
        dTable.addCell(DPrecio);
        dTable.addCell(DPrecioT);

        // Re-applies the same widths on every call; iText throws DocumentException if the array
        // length differs from the table's column count.
        dTable.setWidths(columnWidth);
    }

    private void setCellAlignmentAndBorder(PdfPCell cell, int alignment) {
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.NO_BORDER);
    }

    /**
     * Fixed at ten rows per page, matching the flush interval in createPDF: 10 items give 1 page,
     * 11 give 2, and 0 give 0.
     */
    private int getTotalPages(int itemCount) {
        return (int) Math.ceil((double) itemCount / 10);
    }

    /**
     * Returns the content URI of the first row whose display name matches, built by appending its
     * _ID to the external files collection. Returns null when there is no match or the query
     * yields no cursor.
     */
    private Uri findExistingFile(Context context, String displayName) {
        Uri collection = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME};
        String selection = MediaStore.Images.Media.DISPLAY_NAME + "=?";
        String[] selectionArgs = {displayName};

        // try-with-resources closes the cursor even on the early return.
        try (Cursor cursor = context.getContentResolver().query(collection, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                return Uri.withAppendedPath(collection, String.valueOf(id));
            }
        }
        return null;
    }
}
