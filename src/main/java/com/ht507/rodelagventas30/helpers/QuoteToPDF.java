/*
 * Renders a sales quote as a PDF in memory with iText, saves it to the app's external Documents
 * folder and hands a FileProvider URI to the caller's listener. The constructor captures the quote
 * header, customer fields, totals and item list. createPDF then builds every block, opens the
 * document and lays out page 1 with the logo, the customer and quote table and the column
 * headings. Items go into five-column tables, ten per page, and each later page repeats the logo,
 * the ruc line and the headings. Totals, comments and the delivery address close the last page.
 * MyFooter draws each page's header and footer text when it is built, right after that page
 * starts.
 */
package com.ht507.rodelagventas30.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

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
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * All quote values are kept as plain strings, so amounts appear in the PDF exactly as they were
 * passed in, with no formatting.
 */
public class QuoteToPDF {
    private Context context;
    private String Sucursal;
    private String id;
    private String Phone;
    private String quoteComments;
    private String vendedorNombre;
    private String customerAccount;
    private String customerName;
    private String customerPhone;
    private String customerAddress;
    private String quoteTotal;
    private String quoteSubTotal;
    private String quoteItbms;
    private String direccionEntrega;
    private List<QuoteClass> aQuote;
    /**
     * These paragraphs are shared by all item rows. createPDF sets their fonts and alignment
     * before any row is built, and addQuoteToTable refills them for each item.
     */
    private Paragraph PArt, PDes, PCant, PPrecio, PPrecioT, PComment;
    /**
     * Set on each createPDF call and notified only after the file has been written.
     */
    private OnPDFListener listener;

    public interface OnPDFListener {
        void onPDFCreated(Uri pdfUri);
    }

    /**
     * Only RUC, company, first phone and address are read from the customer, once, here, so later
     * changes to that object do not reach the PDF. The item list is kept by reference and read
     * when createPDF runs.
     */
    public QuoteToPDF(Context context, String Sucursal, String id, String Phone, String quoteComments,
                      String vendedorNombre, CustomerClass aCustomer, String quoteTotal,
                      String quoteSubTotal, String quoteItbms, String direccionEntrega, List<QuoteClass> aQuote) {
        this.context = context;
        this.Sucursal = Sucursal;
        this.id = id;
        this.Phone = Phone;
        this.quoteComments = quoteComments;
        this.vendedorNombre = vendedorNombre;
        this.customerAccount = aCustomer.getRUC();
        this.customerName = aCustomer.getEmpresa();
        this.customerPhone = aCustomer.getTelefono_1();
        this.customerAddress = aCustomer.getDireccion();
        this.quoteTotal = quoteTotal;
        this.quoteSubTotal = quoteSubTotal;
        this.quoteItbms = quoteItbms;
        this.direccionEntrega = direccionEntrega;
        this.aQuote = aQuote;
        PArt = new Paragraph();
        PDes = new Paragraph();
        PCant = new Paragraph();
        PPrecio = new Paragraph();
        PPrecioT = new Paragraph();
        PComment = new Paragraph();
    }

    /**
     * Builds, saves and shares the PDF synchronously on the calling thread. Any exception, from
     * the document, the image or the file, is printed and shown as a toast, and the listener is
     * then not called.
     */
    public void createPDF(OnPDFListener listener) {
        this.listener = listener;
        // A blank branch phone is replaced by a fixed default. The field keeps that value for any
        // later call.
        if (TextUtils.isEmpty(Phone)) {
            Phone = "555-0123";
        }
        Document doc = new Document();
        // The whole PDF is assembled here and copied to disk only after doc.close() has completed
        // it.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(); // Output stream to hold PDF content
        try {
            PdfWriter writer = PdfWriter.getInstance(doc, outputStream); // Use PdfWriter to write to the output stream
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date = new Date();

            // The logo resource is re-encoded as a full-quality JPEG so iText can load it from
            // bytes. The same Image is then added at 50% scale to the top of every page.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.rodelagq);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] bitmapdata = stream.toByteArray();
            Image image = Image.getInstance(bitmapdata);
            image.scalePercent(50f);
            image.setAlignment(Image.ALIGN_LEFT);

            Font fontH1 = new Font(Font.FontFamily.HELVETICA, 16, Font.BOLD);
            Font fontP = new Font(Font.FontFamily.HELVETICA, 10);
            Font fontMin = new Font(Font.FontFamily.HELVETICA, 9);
            Font fontQdata = new Font(Font.FontFamily.HELVETICA, 8);
            Font fontH2 = new Font(Font.FontFamily.HELVETICA, 10, Font.BOLD);

            Paragraph Introduction = new Paragraph();
            Introduction.setFont(fontH1);
            Introduction.add("COTIZACIÓN");
            Introduction.setAlignment(Element.ALIGN_CENTER);

            String quoteDate = dateFormat.format(date);
            Paragraph CustomerData = new Paragraph();
            CustomerData.setFont(fontP);
            CustomerData.add("COTIZACIÓN No.: " + id + "\n");
            CustomerData.add("No. CUENTA: " + customerAccount + "\n");
            CustomerData.add("CLIENTE: " + customerName + "\n");
            CustomerData.add("TELÉFONO: " + customerPhone + "\n");
            CustomerData.add("DIRECCIÓN: " + customerAddress + "\n");
            CustomerData.setAlignment(Element.ALIGN_LEFT);

            Paragraph QuoteData = new Paragraph();
            QuoteData.setFont(fontP);
            QuoteData.add("FECHA: " + quoteDate + "\n");
            QuoteData.add("SUCURSAL: " + Sucursal + "\n");
            QuoteData.add("TELÉFONO SUCURSAL.: " + Phone + "\n");
            // A null seller name throws here and is reported by the catch block like any other
            // failure.
            QuoteData.add("VENDEDOR: " + vendedorNombre.toUpperCase() + "\n");
            QuoteData.add("DOCUMENTO NO FISCAL\n");
            QuoteData.setAlignment(Element.ALIGN_RIGHT);

            // Two borderless cells side by side: customer data on the left; date, branch and
            // seller on the right.
            PdfPTable stable = new PdfPTable(2);
            stable.setWidthPercentage(100);
            PdfPCell celdas = new PdfPCell();
            PdfPCell celda = new PdfPCell();
            celdas.addElement(CustomerData);
            celda.addElement(QuoteData);
            celda.setHorizontalAlignment(Element.ALIGN_RIGHT);
            celdas.setBorder(Rectangle.NO_BORDER);
            celda.setBorder(Rectangle.NO_BORDER);
            stable.addCell(celdas);
            stable.addCell(celda);

            // Column headings, built once and added again on every page. Their widths are set
            // after doc.open() below.
            PdfPTable Htable = new PdfPTable(5); // Tabla para el encabezado
            Htable.setWidthPercentage(100);

            Paragraph paragraph1 = new Paragraph("Articulo", fontH2);
            Paragraph paragraph2 = new Paragraph("Descripción", fontH2);
            Paragraph paragraph3 = new Paragraph("Cantidad", fontH2);
            Paragraph paragraph4 = new Paragraph("Precio", fontH2);
            Paragraph paragraph5 = new Paragraph("Precio Total", fontH2);

            PdfPCell cell;
            cell = new PdfPCell(paragraph1);
            setCellAlignmentAndBorder(cell, Element.ALIGN_LEFT);
            Htable.addCell(cell);

            cell = new PdfPCell(paragraph2);
            setCellAlignmentAndBorder(cell, Element.ALIGN_LEFT);
            Htable.addCell(cell);

            cell = new PdfPCell(paragraph3);
            setCellAlignmentAndBorder(cell, Element.ALIGN_RIGHT);
            Htable.addCell(cell);

            cell = new PdfPCell(paragraph4);
            setCellAlignmentAndBorder(cell, Element.ALIGN_RIGHT);
            Htable.addCell(cell);

            cell = new PdfPCell(paragraph5);
            setCellAlignmentAndBorder(cell, Element.ALIGN_RIGHT);
            Htable.addCell(cell);

            // Receives up to ten item rows and is replaced after each flush to the document.
            PdfPTable Dtable = new PdfPTable(5); // Tabla para el detalle de datos por página
            Dtable.setWidthPercentage(100);
            PdfPTable Dtable1 = new PdfPTable(5);
            Dtable1.setWidthPercentage(100);
            PdfPTable Dtable2 = new PdfPTable(5);
            Dtable2.setWidthPercentage(100);
            PdfPTable Dtable3 = new PdfPTable(5);
            Dtable3.setWidthPercentage(100);
            PdfPTable Dtable4 = new PdfPTable(5);
            Dtable4.setWidthPercentage(100);

            // Definir fuentes
            PArt.setFont(fontMin);
            PDes.setFont(fontMin);
            PCant.setFont(fontMin);
            PPrecio.setFont(fontMin);
            PPrecioT.setFont(fontMin);
            PComment.setFont(fontMin);

            // Definir alineacion del texto en las celdas
            PCant.setAlignment(Element.ALIGN_RIGHT);
            PPrecio.setAlignment(Element.ALIGN_RIGHT);
            PPrecioT.setAlignment(Element.ALIGN_RIGHT);

            // Totales
            Paragraph Footer = new Paragraph();
            Footer.setAlignment(Element.ALIGN_RIGHT);
            Footer.setFont(fontP);

            // Fixed runs of spaces separate each label from its value inside the right-aligned
            // totals block.
            String tot = "              " + quoteTotal;
            String subT = "              " + quoteSubTotal;
            String itb = "               " + quoteItbms;

            Footer.add("SUBTOTAL: " + subT + "\n");
            Footer.add("ITBMS: " + itb + "\n");
            Footer.add("TOTAL: " + tot + "\n");

            Paragraph ruc = new Paragraph();
            ruc.setFont(fontMin);
            ruc.add("  R.U.C. 204-394-49730 D.V. 00");

            Paragraph message = new Paragraph();
            message.setAlignment(Element.ALIGN_CENTER);
            message.setFont(fontMin);
            message.add("Gracias por su compra\nLo esperamos pronto!\nLos precios puede variar sin previo aviso.\nCotización válida por 3 días\n" +
                    "Cheques a nombre de Ejemplo, S.A.\n");

            Paragraph ship = new Paragraph();
            ship.setAlignment(Element.ALIGN_RIGHT);
            ship.setFont(fontMin);
            ship.add("");

            PdfPCell forMess = new PdfPCell();
            forMess.addElement(message);

            Paragraph pcomments = new Paragraph();
            pcomments.setAlignment(Element.ALIGN_LEFT);
            pcomments.setFont(fontMin);
            pcomments.add("COMENTARIOS: " + quoteComments);

            PdfPCell forComm = new PdfPCell();
            forComm.setBorder(Rectangle.NO_BORDER);
            forComm.addElement(pcomments);

            PdfPCell rightMess = new PdfPCell();
            rightMess.setBorder(Rectangle.NO_BORDER);
            rightMess.addElement(ship);

            // Closing row: the bordered thank-you message cell on the left and the borderless
            // comments cell on the right.
            PdfPTable lasMess = new PdfPTable(2);
            lasMess.setWidthPercentage(100);
            lasMess.addCell(forMess);
            lasMess.addCell(forComm);

            // Stays empty unless a delivery address was given. In that case a dashed rule, the
            // label and the address are added.
            Paragraph enviar = new Paragraph();
            enviar.setAlignment(Element.ALIGN_LEFT);
            enviar.setFont(fontMin);
            enviar.add("");

            if (!TextUtils.isEmpty(direccionEntrega)) {
                enviar.add("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\n");
                enviar.add("ENVIAR A: \n");
                String aAddress = direccionEntrega;
                if (!TextUtils.isEmpty(aAddress)) {
                    enviar.add(aAddress + "\n");
                }
            }

            doc.open();
            // Relative weights for article, description, quantity, price and total. Of the 6.1
            // total, description gets about 39% of the width and quantity about 10%.
            float[] columnWidths = {1.1f, 2.4f, 0.6f, 1f, 1f};
            Htable.setWidths(columnWidths);

            // Encabezado y pie de la página 1
            addHeader(writer, doc, id, "Pagina 1 de " + getTotalPages(aQuote.size()));

            // Add content to the first page
            addElements(doc, image, ruc, Introduction, stable, Htable);

            // Llenar cada PdfPTable con datos de QuoteClass
            for (int i = 0; i < aQuote.size(); i++) {
                QuoteClass aaQuote = aQuote.get(i);
                addQuoteToTable(Dtable, aaQuote, columnWidths);

                // Flushes the current table after every tenth item and after the last one. With 23
                // items, flushes happen at i = 9, 19 and 22, giving rows of 10, 10 and 3.
                if ((i + 1) % 10 == 0 || i == aQuote.size() - 1) {
                    doc.add(Dtable);
                    // Later tables take their relative widths from the constructor, so they line
                    // up with the headings.
                    Dtable = new PdfPTable(columnWidths);

                    // Iniciar una nueva página si quedan artículos por añadir
                    if ((i + 1) % 10 == 0 && i < aQuote.size() - 1) {
                        // A new page starts only when a full ten was just flushed and items
                        // remain. With exactly 20 items, i = 19 is both a tenth and the last item,
                        // so no empty third page is opened.
                        doc.newPage();
                        // The page number follows from the items already placed: at i = 9 it is 10
                        // / 10 + 1 = 2, and at i = 19 it is 3.
                        int currentPage = (i + 1) / 10 + 1;
                        addHeader(writer, doc, id, "Pagina " + currentPage + " de " + getTotalPages(aQuote.size()));
                        // Continuation pages repeat the logo, ruc line and headings, but not the
                        // title or the customer and quote table.
                        addPageHeader(doc, image, ruc, Htable);
                    }
                }
            }

            // Agregar totales y mensaje final al documento
            doc.add(Footer);
            // Totals, the message row and the delivery block follow the last item table on
            // whatever page it ended.
            doc.add(lasMess);
            doc.add(enviar);

            // Closing writes the PDF's remaining structure into outputStream. Its bytes are read
            // only after this point, so the saved file is complete.
            doc.close();  // Cierra el Document

            // Save PDF to file
            String pdfFileName = "ejemplo_quote.pdf";
            // The file name is fixed inside the app-specific external Documents directory, so each
            // run overwrites the previous quote file.
            File pdfFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), pdfFileName);
            try (FileOutputStream fos = new FileOutputStream(pdfFile)) {
                fos.write(outputStream.toByteArray()); // Write PDF content to the file
                fos.flush();
                Toast.makeText(context, "PDF saved to " + pdfFile.getAbsolutePath(), Toast.LENGTH_LONG).show();

                // Share the file through the app's FileProvider
                Uri pdfUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", pdfFile);
                // The authority must match a FileProvider declared for the app. Otherwise
                // getUriForFile throws, and the catch block reports it after the file was already
                // saved.
                listener.onPDFCreated(pdfUri);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Error al crear el PDF. " + e.getMessage(), Toast.LENGTH_LONG).show();
        } finally {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    // Método para agregar el encabezado y el pie de página
    private void addHeader(PdfWriter writer, Document document, String id, String pageInfo) throws DocumentException {
        // Each call creates a MyFooter, whose constructor immediately draws this page's header and
        // footer text. It is then registered as the writer's page event, replacing the previous
        // one.
        MyFooter event = new MyFooter(writer, document, "Cotización #: " + id, pageInfo);
        writer.setPageEvent(event);
    }

    /**
     * Top of continuation pages: the same logo and ruc line as page 1, with the headings between
     * two underscore rules.
     */
    private void addPageHeader(Document document, Image image, Paragraph ruc, PdfPTable Htable) throws DocumentException {
        document.add(image);
        document.add(ruc);
        document.add(new Phrase(""));
        document.add(new Phrase("______________________________________________________________________________"));
        document.add(Htable);
        document.add(new Phrase("______________________________________________________________________________"));
    }

    /**
     * Top of page 1: logo, ruc line, title, customer and quote table, then the headings between
     * underscore rules.
     */
    private void addElements(Document document, Image image, Paragraph ruc, Paragraph paragraph, PdfPTable stable, PdfPTable Htable) throws DocumentException {
        document.add(image);
        document.add(ruc);
        document.add(paragraph);
        document.add(stable);
        document.add(new Phrase("______________________________________________________________________________"));
        document.add(Htable);
        document.add(new Phrase("______________________________________________________________________________"));
    }

    /**
     * Adds one item as a five-cell row. The paragraph fields keep their font and alignment and
     * are emptied first, so each row holds only its own item.
     */
    private void addQuoteToTable(PdfPTable Dtable, QuoteClass aaQuote, float[] columnWidths) throws DocumentException {
        PdfPCell DArt = new PdfPCell();
        PdfPCell DDes = new PdfPCell();
        PdfPCell DCant = new PdfPCell();
        PdfPCell DPrecio = new PdfPCell();
        PdfPCell DPrecioT = new PdfPCell();

        PArt.clear();
        PDes.clear();
        PCant.clear();
        PPrecio.clear();
        PPrecioT.clear();
        PArt.add(aaQuote.getCodigo() + "\n");
        PDes.add(aaQuote.getDescrip() + "\n");
        PCant.add(aaQuote.getCant() + "\n");
        PPrecio.add(aaQuote.getPrecio() + "\n");
        PPrecioT.add(aaQuote.getTotal() + "\n");

        DArt.addElement(PArt);
        DDes.addElement(PDes);
        DCant.addElement(PCant);
        DPrecio.addElement(PPrecio);
        DPrecioT.addElement(PPrecioT);

        DCant.setHorizontalAlignment(Element.ALIGN_RIGHT);
        DPrecio.setHorizontalAlignment(Element.ALIGN_RIGHT);
        DPrecioT.setHorizontalAlignment(Element.ALIGN_RIGHT);

        DArt.setBorder(Rectangle.NO_BORDER);
        DDes.setBorder(Rectangle.NO_BORDER);
        DCant.setBorder(Rectangle.NO_BORDER);
        DPrecio.setBorder(Rectangle.NO_BORDER);
        DPrecioT.setBorder(Rectangle.NO_BORDER);

        Dtable.addCell(DArt);
        Dtable.addCell(DDes);
        Dtable.addCell(DCant);
        Dtable.addCell(DPrecio);
        Dtable.addCell(DPrecioT);

        // This runs on every row. It is what gives the first detail table, built with a plain
        // column count, the same proportions as the headings.
        Dtable.setWidths(columnWidths);
    }

    // Helper method to set cell properties
    private void setCellAlignmentAndBorder(PdfPCell cell, int alignment) {
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.NO_BORDER);
    }

    // Método para obtener el total de páginas
    private int getTotalPages(int totalItems) {
        // Divides as a double before ceil: 23 / 10.0 = 2.3 rounds up to 3, where integer division
        // would give 2.
        return (int) Math.ceil((double) totalItems / 10);  // 10 ítems por página
    }

    // Clase interna para el encabezado y el pie de página
    class MyFooter extends PdfPageEventHelper {
        /**
         * Eight-point italic font for the centered header and footer lines.
         */
        Font ffont = new Font(Font.FontFamily.UNDEFINED, 8, Font.ITALIC);

        /**
         * Text is written straight onto the writer's current page content while the object is
         * constructed, not from a page-event callback.
         */
        public MyFooter(PdfWriter writer, Document document, String head, String foot) {
            PdfContentByte cb = writer.getDirectContent();
            Phrase header = new Phrase(head, ffont);
            Phrase footer = new Phrase(foot, ffont);

            // x is the midpoint of the text area. With iText's default A4 page and 36 pt margins,
            // (559 - 36) / 2 + 36 = 297.5. The header sits 10 pt above the top margin line.
            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, header,
                    (document.right() - document.left()) / 2 + document.leftMargin(), document.top() + 10, 0);

            // Same x, placed 10 pt below the bottom margin line, carrying the "Pagina n de m"
            // label.
            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, footer,
                    (document.right() - document.left()) / 2 + document.leftMargin(), document.bottom() - 10, 0);
        }
    }
}
