/*
 * Stand-in for the company back end (stubs/server, PROJECT.md decision 5): the data it keeps and the
 * work it does on it (../shared/analysis/api.md 5.5-5.7). Loaded from stubs/server/seed.json, held in
 * memory; StubServer serves it over HTTP and holds the lock while a method runs.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

class Data {
    static final String REGULAR = "PRECIO REGULAR", CEDI = "CEDI";
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final String[] CUSTOMER = {"id", "RUC", "Empresa", "Nombre", "Apellido", "Telefono_1", "Direccion", "Email", "Taxable",
            "Price_List", "Tipo", "Clase_Cliente", "DV", "Tipo_Identificacion"};
    static final String[] HEADER = {"id", "Cliente", "RUC", "WareHouse", "SubTotal", "Taxes", "Total", "Agente", "Status", "Expira",
            "Price_List", "Vendedor", "Vendor", "Sucursal", "Comentario", "CreatedDate", "Delivery_Direccion", "Quota", "SendQuote", "Date"};

    private final Path seedFile;
    private JsonObject settings, emisor;
    private List<JsonObject> stores, users, customers, products, combos;
    private final List<JsonObject> quotes = new ArrayList<>(), invoices = new ArrayList<>(), facturacion = new ArrayList<>(),
            printJobs = new ArrayList<>(), contacts = new ArrayList<>(), intents = new ArrayList<>();
    private final Map<String, byte[]> documents = new LinkedHashMap<>();
    private long lastCustomer;

    Data(Path seedFile) throws IOException {
        this.seedFile = seedFile;
        reset();
    }

    JsonObject reset() throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        settings = seed.getAsJsonObject("settings");
        emisor = seed.getAsJsonObject("emisor");
        stores = list(seed, "stores");
        users = list(seed, "users");
        customers = list(seed, "customers");
        products = list(seed, "products");
        combos = list(seed, "combos");
        for (JsonObject p : products) {
            JsonObject upd = new JsonObject();
            for (String wh : p.getAsJsonObject("stock").keySet()) upd.add(wh, settings.get("stockActualizado"));
            p.add("actualizado", upd);
        }
        lastCustomer = 0;
        for (JsonObject c : customers) lastCustomer = Math.max(lastCustomer, Long.parseLong(s(c, "id").substring(1)));
        quotes.clear(); invoices.clear(); facturacion.clear(); printJobs.clear(); contacts.clear(); intents.clear(); documents.clear();
        return ok();
    }

    // ---- users, stores, general (3000, 3005)

    JsonObject login(JsonObject b) {
        JsonObject u = find(users, "user", s(b, "user"));
        if (u == null || !s(u, "password").equals(s(b, "password")))
            throw new StubServer.Fail(401, "Usuario o contraseña inválidos");
        return pick(u, "Empleado", "Nombre");
    }

    JsonArray stores() {
        JsonArray out = new JsonArray();
        for (JsonObject st : stores) out.add(s(st, "Sucursal"));
        return out;
    }

    JsonObject masterPass() {
        return pick(settings, "master_pass", "app_pass");
    }

    JsonObject storePhone(String sucursal) {
        return pick(store(sucursal), "Telefono_1", "Telefono_2");
    }

    JsonArray printers(String sucursal) {
        JsonArray out = new JsonArray();
        JsonObject st = find(stores, "Sucursal", sucursal);
        if (st != null) for (JsonElement p : st.getAsJsonArray("printers")) out.add(obj("PrinterName", p.getAsString(), "StoreName", s(st, "Sucursal")));
        return out;
    }

    JsonObject printJob(JsonObject b) {
        JsonObject q = quote(s(b, "quoteid"));
        if (q == null) throw new StubServer.Fail(404, "Cotización no encontrada");
        JsonObject st = store(s(b, "storename"));
        if (!st.getAsJsonArray("printers").contains(b.get("printername"))) throw new StubServer.Fail(404, "Impresora no encontrada");
        StringBuilder t = new StringBuilder("COTIZACION ").append(quoteId(q)).append("\nCliente: ").append(s(q, "Cliente"))
                .append("\nVendedor: ").append(s(b, "salesrep")).append('\n');
        for (JsonElement e : q.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            t.append(s(l, "cant")).append(" x ").append(s(l, "descrip")).append("  ").append(s(l, "total")).append('\n');
        }
        t.append("TOTAL: ").append(fmt(num(q, "Total")));
        JsonObject job = addJob(quoteId(q), s(st, "Sucursal"), s(b, "printername"), t.toString());
        job.addProperty("salesrep", s(b, "salesrep"));
        return obj("success", true, "jobId", job.get("jobId"));
    }

    JsonArray printJobs() {
        return array(printJobs);
    }

    JsonArray vendedores(String sucursal) {
        JsonArray out = new JsonArray();
        for (JsonObject u : users)
            if (blank(sucursal) || sucursal.equalsIgnoreCase(s(u, "Sucursal")))
                out.add(obj("Cod_Vendedor", s(u, "user"), "Nombre", s(u, "Nombre"), "Tipo", s(u, "Tipo"), "Sucursal", s(u, "Sucursal")));
        return out;
    }

    JsonArray cuotas() {
        JsonArray out = new JsonArray();
        for (JsonElement c : settings.getAsJsonArray("cuotas")) out.add(obj("Cuota", c.getAsString()));
        return out;
    }

    JsonObject interestRate() {
        return pick(settings, "interestRate");
    }

    JsonObject dashboardUrl(String host) {
        return obj("url", "http://" + host + "/dashboard/view");
    }

    /** The dashboard page: sales today and this month per store and per rep, quotes and how many were invoiced. */
    String dashboard() {
        String today = LocalDateTime.now().toLocalDate().toString(), month = YearMonth.now().toString();
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Dashboard</title></head><body>")
                .append("<h2>Ventas ").append(month).append("</h2><table border=\"1\"><tr><th>Sucursal</th><th>Hoy</th><th>Mes</th>")
                .append("<th>Facturas</th><th>Cotizaciones</th><th>Conversión</th></tr>");
        for (JsonObject st : stores) {
            String suc = s(st, "Sucursal");
            double hoy = 0, mes = 0;
            int facturas = 0, cotizaciones = 0;
            for (JsonObject i : invoices) {
                if (!suc.equals(s(i, "sucursal")) || !s(i, "fecha").startsWith(month)) continue;
                mes += num(i, "total");
                facturas++;
                if (s(i, "fecha").startsWith(today)) hoy += num(i, "total");
            }
            for (JsonObject q : quotes) if (suc.equals(s(q, "Sucursal")) && s(q, "CreatedDate").startsWith(month)) cotizaciones++;
            h.append("<tr><td>").append(suc).append("</td><td>").append(fmt(hoy)).append("</td><td>").append(fmt(mes)).append("</td><td>")
                    .append(facturas).append("</td><td>").append(cotizaciones).append("</td><td>")
                    .append(cotizaciones == 0 ? "-" : Math.round(100.0 * facturas / cotizaciones) + "%").append("</td></tr>");
        }
        h.append("</table><h2>Vendedores</h2><table border=\"1\"><tr><th>Vendedor</th><th>Sucursal</th><th>Facturas</th><th>Ventas del mes</th></tr>");
        for (JsonObject u : users) {
            double mes = 0;
            int n = 0;
            for (JsonObject i : invoices)
                if (s(u, "Empleado").equals(s(i, "empleado")) && s(i, "fecha").startsWith(month)) { mes += num(i, "total"); n++; }
            h.append("<tr><td>").append(s(u, "Nombre")).append("</td><td>").append(s(u, "Sucursal")).append("</td><td>").append(n)
                    .append("</td><td>").append(fmt(mes)).append("</td></tr>");
        }
        return h.append("</table></body></html>").toString();
    }

    // ---- customers (3001; create, update and documents on 3006)

    JsonArray validateCustomer(String ruc) {
        JsonArray out = new JsonArray();
        JsonObject c = customer(ruc);
        if (c != null) out.add(pick(c, CUSTOMER));
        return out;
    }

    JsonArray customers(String busqueda) {
        JsonArray out = new JsonArray();
        for (JsonObject c : customers)
            if (likeAny(c, busqueda, "RUC", "Empresa", "Nombre", "Apellido", "Email", "Telefono_1")) out.add(pick(c, CUSTOMER));
        return out;
    }

    JsonObject credit(String identificacion) {
        JsonObject c = customer(identificacion);
        if (c == null || !c.has("credito")) throw new StubServer.Fail(404, "No se encontró información de crédito");
        JsonObject cr = c.getAsJsonObject("credito");
        return obj("identificacion", s(c, "RUC"), "limite_credito", fmt(num(cr, "limite_credito")), "ultimo_saldo", fmt(num(cr, "ultimo_saldo")),
                "pago_minimo", fmt(num(cr, "ultimo_saldo") * num(settings, "pagoMinimo")), "fecha_ult_tran", s(cr, "fecha_ult_tran"));
    }

    JsonObject createCustomer(JsonObject b) {
        String ruc = s(b, "ruc");
        JsonArray respuesta = new JsonArray();
        String mensaje = blank(ruc) ? "Identificación requerida" : customer(ruc) != null ? "Cliente ya existe" : "OK";
        if (mensaje.equals("OK")) {
            String id = String.format("C%014d", ++lastCustomer);
            String empresa = blank(s(b, "empresa")) ? (s(b, "nombre") + " " + s(b, "apellido")).trim() : s(b, "empresa");
            JsonObject c = obj("id", id, "RUC", ruc, "Empresa", empresa, "Nombre", s(b, "nombre"), "Apellido", s(b, "apellido"),
                    "Telefono_1", s(b, "telefono"), "Direccion", s(b, "direccion"), "Email", s(b, "correo"),
                    "Taxable", b.has("imponible") && !b.get("imponible").getAsBoolean() ? "0" : "1", "Price_List", REGULAR,
                    "Tipo", s(b, "tipo"), "Clase_Cliente", s(b, "claseCliente"), "DV", "", "Tipo_Identificacion", s(b, "tipoIdentificacion"));
            for (String k : new String[]{"tipoContribuyente", "terminoDeCredito", "pais", "estado", "vendedor", "ciudad", "estadoGeografico"})
                c.add(k, b.get(k));
            customers.add(c);
            respuesta.add(obj("codigo", 200, "mensajeElconix", "Cliente creado", "clienteIDElconix", id, "token", ""));
        }
        JsonObject r = obj("codigo", respuesta.isEmpty() ? 409 : 200, "mensaje", mensaje);
        r.add("respuesta", respuesta);
        return obj("data", obj("clientes_crear", r));
    }

    JsonObject updateCustomer(JsonObject b) {
        JsonObject c = find(customers, "id", s(b, "elconixID"));
        String mensaje = "Cliente no encontrado";
        if (c != null) {
            if (b.has("email")) c.add("Email", b.get("email"));
            if (b.has("phone")) c.add("Telefono_1", b.get("phone"));
            if (b.has("address")) c.add("Direccion", b.get("address"));
            if (!blank(s(b, "tipoCliente"))) c.add("Tipo", b.get("tipoCliente"));
            mensaje = "Cliente actualizado";
        }
        JsonArray respuesta = new JsonArray();
        respuesta.add(obj("codigo", c == null ? 404 : 200, "mensajeElconix", mensaje, "clienteIDElconix", s(b, "elconixID")));
        JsonObject r = obj("codigo", c == null ? 404 : 200, "mensaje", c == null ? mensaje : "OK");
        r.add("respuesta", respuesta);
        return obj("data", obj("clientes_actualizar", r));
    }

    JsonObject document(String name, byte[] content) {
        if (blank(name)) throw new StubServer.Fail(400, "Falta el nombre del archivo");
        documents.put(name.substring(name.lastIndexOf('/') + 1), content);
        return obj("success", true);
    }

    byte[] document(String name) {
        byte[] d = documents.get(name);
        if (d == null) throw new StubServer.Fail(404, "Documento no encontrado");
        return d;
    }

    JsonArray documents() {
        JsonArray out = new JsonArray();
        documents.forEach((k, v) -> out.add(obj("name", k, "bytes", v.length)));
        return out;
    }

    // ---- products (3002; images on 3006)

    JsonArray products(String busqueda, String existencia, String priceList, String warehouse) {
        JsonArray out = new JsonArray();
        for (JsonObject p : products)
            if (!service(p) && likeAny(p, busqueda, "ItemLookupCode", "Alias", "Description", "Nombre", "Marca", "Category")
                    && (!"1".equals(existencia) || stock(p, warehouse) > 0)) out.add(productOut(p, priceList, warehouse));
        return out;
    }

    JsonArray services(String priceList, String searchParam) {
        JsonArray out = new JsonArray();
        for (JsonObject p : products)
            if (service(p) && likeAny(p, searchParam, "ItemLookupCode", "Alias", "Description", "Nombre", "Category"))
                out.add(productOut(p, priceList, null));
        return out;
    }

    JsonObject extended(String itemID) {
        JsonObject p = product(itemID);
        if (p == null || !p.has("Extendida")) throw new StubServer.Fail(404, "Sin descripción extendida");
        return obj("Nombre", s(p, "Extendida"));
    }

    JsonArray stock(String itemNumber, String warehouse) {
        JsonArray out = new JsonArray();
        JsonObject p = product(itemNumber);
        if (p != null) for (String wh : warehouses())
            if (blank(warehouse) || wh.equalsIgnoreCase(warehouse))
                out.add(obj("InStock", plain(stock(p, wh)), "WareHouse", wh, "Actualizado", updated(p, wh)));
        return out;
    }

    /** Sums the lines' quantities per product and warehouse and compares them with the stock; services need none. */
    JsonObject availability(JsonArray lines) {
        Map<String, double[]> need = new LinkedHashMap<>();
        Map<String, JsonObject> first = new LinkedHashMap<>();
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            JsonObject p = product(s(l, "codigo"));
            if (p != null && service(p)) continue;
            String key = s(l, "codigo") + "\n" + warehouse(s(l, "warehouse"), s(l, "tipoEntrega"));
            need.computeIfAbsent(key, k -> new double[1])[0] += num(l, "cant");
            first.putIfAbsent(key, l);
        }
        JsonArray missing = new JsonArray();
        need.forEach((key, qty) -> {
            JsonObject l = first.get(key), p = product(s(l, "codigo"));
            double inStock = p == null ? 0 : stock(p, key.substring(key.indexOf('\n') + 1));
            if (inStock < qty[0]) missing.add(obj("itemNumber", String.valueOf(s(l, "codigo")),
                    "description", p == null ? s(l, "descrip") : s(p, "Description"), "inStock", plain(inStock), "quantity", plain(qty[0])));
        });
        JsonObject out = obj("available", missing.isEmpty());
        out.add("productsNotInStock", missing);
        return out;
    }

    JsonObject contact(JsonObject b) {
        if (blank(s(b, "correo")) && blank(s(b, "telefono"))) throw new StubServer.Fail(400, "Falta el correo o el teléfono");
        b.addProperty("fecha", now());
        contacts.add(b);
        return obj("success", true);
    }

    JsonArray contacts() {
        return array(contacts);
    }

    /** Control: dates a quote back, as one made that day (a quote older than 5 days has expired in the app). */
    JsonObject dateQuote(String id, JsonObject b) {
        JsonObject q = quote(id);
        if (q == null) throw new StubServer.Fail(404, "Cotización no encontrada");
        q.add("CreatedDate", b.get("date"));
        q.add("Date", b.get("date"));
        return ok();
    }

    JsonObject imagePortada(String itemNumber, String host) {
        JsonArray productos = new JsonArray();
        JsonObject p = product(itemNumber);
        if (p != null && p.has("imagen")) productos.add(obj("imagenPortada", imageUrl(host, p), "itemNumber", s(p, "ItemLookupCode")));
        JsonObject mp = new JsonObject();
        mp.add("productos", productos);
        return obj("data", obj("middleware_productos", mp));
    }

    boolean hasImage(String file) {
        return find(products, "imagen", file) != null;
    }

    // ---- combos (3004)

    JsonArray combos(String searchParam, String itemType, String priceList, String wareHouse, String searchType) {
        JsonArray out = new JsonArray();
        for (JsonObject c : combos) {
            if (s(c, "Expiracion").compareTo(now()) < 0 || !blank(itemType) && !itemType.equals(s(c, "ItemType"))) continue;
            if ("P".equals(searchType) ? !contains(c, searchParam) : !likeAny(c, searchParam, "Alias", "ItemLookupCode", "Description")) continue;
            double price = 0, inStock = Double.MAX_VALUE;
            for (JsonElement e : c.getAsJsonArray("items")) {
                JsonObject i = e.getAsJsonObject();
                price += itemPrice(i, priceList) * num(i, "Cantidad");
                inStock = Math.min(inStock, Math.floor(stock(product(s(i, "ItemLookupCode")), wareHouse) / num(i, "Cantidad")));
            }
            JsonObject m = pick(c, "Alias", "ItemLookupCode", "Description", "ItemType", "Category", "Expiracion");
            m.addProperty("Base_Price", round(price));
            m.addProperty("PriceList", blank(priceList) ? REGULAR : priceList);
            m.addProperty("InStock", inStock == Double.MAX_VALUE ? 0 : inStock);
            m.addProperty("WareHouse", wareHouse);
            out.add(m);
        }
        return out;
    }

    JsonArray comboItems(String priceList, String wareHouse, String mainItem) {
        JsonArray out = new JsonArray();
        JsonObject c = find(combos, "Alias", mainItem);
        if (c == null) c = find(combos, "ItemLookupCode", mainItem);
        if (c != null) for (JsonElement e : c.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject(), p = product(s(i, "ItemLookupCode"));
            JsonObject o = pick(p, "Alias", "ItemLookupCode", "Description", "Nombre", "ItemType", "Category", "Marca", "TaxID", "id");
            o.addProperty("Base_Price", fmt(itemPrice(i, priceList)));
            o.addProperty("InStock", stock(p, wareHouse));
            o.addProperty("WareHouse", wareHouse);
            o.add("Cantidad", i.get("Cantidad"));
            out.add(o);
        }
        return out;
    }

    /** How many active combos hold the item. */
    JsonObject comboQuantity(String itemLookupCode) {
        int n = 0;
        for (JsonObject c : combos) if (s(c, "Expiracion").compareTo(now()) >= 0 && contains(c, itemLookupCode)) n++;
        return obj("Quantity", String.valueOf(n));
    }

    // ---- quotes (3003; sendQuote on 3006)

    JsonArray quotes(String sucursal, String filter, String onlyThisStore, String customerId) {
        JsonArray out = new JsonArray();
        for (int i = quotes.size() - 1; i >= 0; i--) {
            JsonObject q = quotes.get(i);
            if (customerId != null ? customerId.equals(s(q, "clienteID"))
                    : (!"1".equals(onlyThisStore) || s(q, "Sucursal").equalsIgnoreCase(sucursal))
                    && likeAny(q, filter, "id", "cotizacionIDElconix", "Cliente", "RUC", "Agente")) out.add(pick(q, HEADER));
        }
        return out;
    }

    JsonArray quoteDetails(String idQuote, String sucursal, String host) {
        JsonObject q = quote(idQuote);
        if (q == null) throw new StubServer.Fail(404, "Cotización no encontrada");
        JsonArray out = new JsonArray();
        for (JsonElement e : q.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject().deepCopy(), p = product(s(l, "ID") != null ? s(l, "ID") : s(l, "codigo"));
            l.addProperty("status", p == null ? 0 : 2);
            l.addProperty("mysqlid", "0");
            l.addProperty("isCombo", !blank(s(l, "comboid")));
            if (p != null) join(l, p, blank(sucursal) ? s(q, "Sucursal") : sucursal, host);
            out.add(l);
        }
        return out;
    }

    /** Re-prices an expired quote's lines from the customer's list and today's stock. */
    JsonArray refresh(JsonObject b, String host) {
        String priceList = s(b, "priceList"), sucursal = s(b, "sucursal");
        JsonArray out = new JsonArray();
        for (JsonElement e : b.getAsJsonArray("quotes")) {
            JsonObject l = e.getAsJsonObject().deepCopy(), p = product(s(l, "codigo"));
            if (p == null) {
                l.addProperty("status", 0);
            } else {
                JsonObject c = blank(s(l, "comboid")) ? null : find(combos, "Alias", s(l, "comboid"));
                JsonObject item = c == null ? null : comboItem(c, s(p, "ItemLookupCode"));
                double precio = item != null ? itemPrice(item, priceList) : price(p, priceList);
                l.addProperty("precio", fmt(precio));
                l.addProperty("total", fmt(precio * num(l, "cant")));
                join(l, p, sucursal, host);
                l.addProperty("status", service(p) || stock(p, sucursal) > 0 ? 2 : 0);
            }
            out.add(l);
        }
        return out;
    }

    JsonObject saveQuote(JsonObject b) {
        JsonObject h = b.getAsJsonObject("header");
        JsonArray details = b.getAsJsonArray("details");
        if (details == null || details.isEmpty()) throw new StubServer.Fail(400, "La cotización no tiene productos");
        JsonArray lines = new JsonArray();
        for (JsonElement e : details) {
            JsonObject d = e.getAsJsonObject();
            lines.add(line(s(d, "Codigo"), null, s(d, "Descripcion"), num(d, "Unidades"), num(d, "Precio_Unitario"), num(d, "Total"),
                    s(d, "WareHouse"), s(d, "Tipo_Entrega"), s(d, "ComboID")));
        }
        String user = s(h, "Agente") != null ? s(h, "Agente") : s(h, "Vendor");
        JsonObject q = newQuote(customer(s(h, "Cliente")), s(h, "Cliente"), user, s(h, "Sucursal"), lines,
                num(h, "SubTotal"), num(h, "Taxes"), num(h, "Total"), s(h, "Status"));
        q.add("Comentario", h.get("Comentario"));
        q.add("Delivery_Direccion", h.get("Direccion_Entrega"));
        q.addProperty("Quota", (int) num(h, "Cuota"));
        return obj("success", true, "quoteID", Integer.parseInt(s(q, "id")));
    }

    JsonObject sendQuote(JsonObject b) {
        JsonObject r = b.getAsJsonObject("cotizacion"), c = customer(s(r, "clienteID"));
        JsonArray productos = b.getAsJsonArray("productos");
        String error = c == null ? "Cliente no existe" : productos == null || productos.isEmpty() ? "La cotización no tiene productos" : null;
        if (error != null) return obj("data", obj("cotizacion", obj("codigo", 400, "mensaje", error, "respuesta", null)));
        JsonArray lines = new JsonArray();
        for (JsonElement e : productos) {
            JsonObject d = e.getAsJsonObject();
            JsonObject p = product(s(d, "productoID"));
            lines.add(line(s(d, "itemNumber") != null || p == null ? s(d, "itemNumber") : s(p, "ItemLookupCode"), s(d, "productoID"),
                    s(d, "descripcion"), num(d, "unidades"), num(d, "precioUnitario"), num(d, "total"), s(d, "bodega"),
                    s(d, "tipoEntrega"), s(d, "comboIDElconix")));
        }
        JsonObject q = newQuote(c, null, s(r, "vendedorID"), s(r, "bodega"), lines, num(r, "subtotal"), num(r, "impuestos"), num(r, "total"), s(r, "estado"));
        q.addProperty("cotizacionIDElconix", quoteId(q));
        q.add("Comentario", r.get("comentario"));
        q.add("Delivery_Direccion", r.get("delivery_direccion"));
        q.addProperty("Quota", (int) num(r, "cuota"));
        if (!blank(s(r, "expiracionCotizacion"))) q.addProperty("Expira", s(r, "expiracionCotizacion").replace(' ', 'T'));
        for (String k : new String[]{"reservarProductos", "tipo", "cotizacionTienda"}) q.add(k, r.get(k));
        if ("YES".equalsIgnoreCase(s(r, "reservarProductos")))
            for (JsonElement e : lines) {
                JsonObject l = e.getAsJsonObject(), p = product(s(l, "codigo"));
                if (p != null && !service(p)) addStock(p, warehouse(s(l, "warehouse"), s(l, "tipoEntrega")), -num(l, "cant"));
            }
        return obj("data", obj("cotizacion", obj("codigo", 200, "mensaje", "OK", "respuesta",
                obj("cotizacionIDElconix", quoteId(q), "estado", s(q, "Status"), "mensajeElconix", "Cotización creada"))));
    }

    // ---- invoices (3006)

    JsonObject tarjetas(String sucursal) {
        JsonArray out = new JsonArray();
        JsonObject st = find(stores, "Sucursal", sucursal);
        if (st != null) for (JsonElement t : st.getAsJsonArray("tarjetas")) {
            JsonObject o = obj("sucursal", s(st, "Sucursal"));
            for (String k : t.getAsJsonObject().keySet()) o.add(k, t.getAsJsonObject().get(k));
            out.add(o);
        }
        return obj("data", obj("facturacion_intermedia_tarjetas", out));
    }

    /**
     * Checks stock per line and, for the store's credit card, the customer's credit; then creates the
     * ERP quote and the invoice with its rFE XML, takes the stock, charges the credit, logs the steps
     * and queues a print when asked.
     */
    JsonObject sendInvoice(JsonObject b) {
        JsonObject f = b.getAsJsonObject("factura"), c = customer(s(f, "cliente")), st = find(stores, "Sucursal", s(f, "sucursal"));
        JsonArray productos = b.getAsJsonArray("productos");
        String tipoTarjeta = String.valueOf(s(b, "tipoTarjeta"));
        if (c == null) return invoiceError("Cliente no encontrado");
        if (st == null) return invoiceError("Sucursal no encontrada");
        if (productos == null || productos.isEmpty()) return invoiceError("La factura no tiene productos");
        Map<String, double[]> need = new LinkedHashMap<>();
        double neto = 0, itbms = 0;
        for (JsonElement e : productos) {
            JsonObject l = e.getAsJsonObject(), p = product(s(l, "codigo"));
            if (p == null) return invoiceError("Producto no existe: " + s(l, "codigo"));
            if (!service(p)) need.computeIfAbsent(s(p, "id") + "\n" + lineWarehouse(l, f), k -> new double[1])[0] += num(l, "cantidad");
            neto += num(l, "total");
            itbms += num(l, "impuesto");
        }
        for (Map.Entry<String, double[]> n : need.entrySet()) {
            String[] k = n.getKey().split("\n");
            double inStock = stock(product(k[0]), k[1]);
            if (inStock < n.getValue()[0])
                return invoiceError("Sin existencia de " + s(product(k[0]), "ItemLookupCode") + " en " + k[1] + ": hay " + plain(inStock));
        }
        double total = round(round(neto) + round(itbms));
        JsonObject credito = c.getAsJsonObject("credito");
        if (tipoTarjeta.contains("TARJETA CREDITO RODELAG")) {
            if (credito == null) return invoiceError("El cliente no tiene línea de crédito");
            if (num(credito, "ultimo_saldo") + total > num(credito, "limite_credito") + 0.005) return invoiceError("Crédito insuficiente");
        }
        JsonArray lines = new JsonArray();
        for (JsonElement e : productos) {
            JsonObject l = e.getAsJsonObject(), p = product(s(l, "codigo"));
            lines.add(line(s(p, "ItemLookupCode"), s(p, "id"), s(l, "descripcion") != null ? s(l, "descripcion") : s(p, "Description"),
                    num(l, "cantidad"), num(l, "precioUnitario"), num(l, "total"), lineWarehouse(l, f), s(l, "tipoEntrega"), null));
            if (!service(p)) addStock(p, lineWarehouse(l, f), -num(l, "cantidad"));
        }
        JsonObject q = newQuote(c, null, s(f, "vendedor"), s(st, "Sucursal"), lines, round(neto), round(itbms), total, "FACTURADO");
        String cotizacionID = quoteId(q), fecha = now();
        q.addProperty("cotizacionIDElconix", cotizacionID);
        q.add("Comentario", f.get("comentario"));
        q.add("Delivery_Direccion", f.get("direccionEntrega"));
        q.addProperty("Quota", (int) num(f, "cuota"));
        if (credito != null && tipoTarjeta.contains("TARJETA CREDITO RODELAG")) {
            credito.addProperty("ultimo_saldo", round(num(credito, "ultimo_saldo") + total));
            credito.addProperty("fecha_ult_tran", fecha);
        }
        int nro = st.get("facturas").getAsInt() + 1, n = invoices.size() + 1;
        st.addProperty("facturas", nro);
        String dNroDF = String.format("%010d", nro), facturaID = String.format("FAC-%06d", n);
        String cufe = "FE01" + String.format("%20s", s(emisor, "dRuc").replaceAll("\\D", "")).replace(' ', '0') + s(st, "dPtoFacDF")
                + dNroDF + fecha.substring(0, 10).replace("-", "");
        cufe += cufe.chars().map(ch -> ch - '0').filter(d -> d >= 0 && d <= 9).sum() % 10;
        String xml = rfe(f, productos, c, st, cufe, dNroDF, cotizacionID, tipoTarjeta);
        JsonObject inv = obj("facturaIDElconix", facturaID, "facturaDGIID", dNroDF, "cufe", cufe, "fecha", fecha, "sucursal", s(st, "Sucursal"),
                "cliente", s(c, "id"), "empleado", s(f, "vendedor"), "cotizacionID", cotizacionID, "tipoTarjeta", tipoTarjeta,
                "cuota", (int) num(f, "cuota"), "subTotal", round(neto), "itbms", round(itbms), "total", total, "facturaXML", xml);
        inv.add("lines", lines);
        invoices.add(inv);
        JsonArray mensajes = new JsonArray();
        mensajes.add(obj("estadoFactura", "COTIZADO", "facturaID", n, "fechaCreacion", fecha, "mensaje", "Cotización " + cotizacionID + " creada", "proceso", "COTIZACION"));
        mensajes.add(obj("estadoFactura", "FACTURADO", "facturaID", n, "fechaCreacion", fecha, "mensaje", "Factura " + facturaID + " creada", "proceso", "FACTURA"));
        mensajes.add(obj("estadoFactura", "AUTORIZADO", "facturaID", n, "fechaCreacion", fecha, "mensaje", "Autorizado el uso de la FE " + dNroDF, "proceso", "DGI"));
        JsonObject fi = obj("appID", n, "cotizacion", obj("agente", s(q, "Vendedor"), "cliente", s(c, "Empresa"), "sucursal", s(st, "Sucursal"), "total", total),
                "cotizacionID", cotizacionID, "facturacionID", n, "fechaActualizacion", fecha, "fechaCreacion", fecha);
        fi.add("mensajes", mensajes);
        fi.addProperty("tipoTarjeta", tipoTarjeta);
        fi.addProperty("ultimoEstado", "FACTURADO");
        facturacion.add(fi);
        if (b.has("remotePrint") && b.get("remotePrint").getAsBoolean()) {
            StringBuilder t = new StringBuilder("FACTURA ").append(facturaID).append(" DGI ").append(dNroDF).append("\nCliente: ").append(s(c, "Empresa")).append('\n');
            for (JsonElement e : lines) {
                JsonObject l = e.getAsJsonObject();
                t.append(s(l, "cant")).append(" x ").append(s(l, "descrip")).append("  ").append(s(l, "total")).append('\n');
            }
            addJob(facturaID, s(st, "Sucursal"), st.getAsJsonArray("printers").get(0).getAsString(), t.append("TOTAL: ").append(fmt(total)).toString());
        }
        JsonObject r = obj("codigo", "200", "mensajes", obj("mensaje", "Factura creada", "error", null),
                "respuesta", obj("cufe", cufe, "facturaIDElconix", facturaID, "facturaDGIID", dNroDF, "facturaXML", xml));
        return obj("data", obj("facturacion", r));
    }

    JsonObject facturacion(String agente) {
        JsonArray out = new JsonArray();
        for (int i = facturacion.size() - 1; i >= 0; i--)
            if (blank(agente) || agente.equalsIgnoreCase(s(facturacion.get(i).getAsJsonObject("cotizacion"), "agente"))) out.add(facturacion.get(i));
        return obj("data", obj("facturacion_intermedia_busqueda", out));
    }

    /** The invoice as Panama's rFE, built from its own lines (api.md 5.7). */
    private String rfe(JsonObject f, JsonArray productos, JsonObject c, JsonObject st, String cufe, String dNroDF, String cotizacionID, String tipoTarjeta) {
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rFE>");
        x(x, "dVerForm", "1.00"); x(x, "dId", cufe);
        x.append("<gDGen>");
        x(x, "iAmb", "2"); x(x, "iTpEmis", "01"); x(x, "iDoc", "01"); x(x, "dNroDF", dNroDF); x(x, "dPtoFacDF", s(st, "dPtoFacDF"));
        x(x, "dFechaEm", ZonedDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx")));
        String dir = s(f, "direccionEntrega");
        x(x, "dInfEmFE", "Cotización " + cotizacionID + " Vendedor " + s(f, "nombreVendedor") + "[/D]"
                + (s(f, "comentario") == null ? "" : s(f, "comentario")) + (blank(dir) ? "" : " Entrega: " + dir));
        x.append("<gEmis><gRucEmi>");
        x(x, "dTipoRuc", s(emisor, "dTipoRuc")); x(x, "dRuc", s(emisor, "dRuc")); x(x, "dDV", s(emisor, "dDV"));
        x.append("</gRucEmi>");
        x(x, "dNombEm", s(emisor, "dNombEm")); x(x, "dSucEm", s(st, "dSucEm")); x(x, "dDirecEm", s(st, "dDirecEm")); x(x, "dTfnEm", s(st, "Telefono_1"));
        x.append("</gEmis><gDatRec>");
        x(x, "dNombRec", s(c, "Empresa"));
        x.append("<gRucRec>");
        x(x, "dTipoRuc", "Jurídico".equals(s(c, "Clase_Cliente")) ? "2" : "1"); x(x, "dRuc", s(c, "RUC")); x(x, "dDV", s(c, "DV"));
        x.append("</gRucRec>");
        x(x, "dDirecRec", s(c, "Direccion")); x(x, "dCorElectRec", s(c, "Email")); x(x, "cPaisRec", "PA");
        x.append("</gDatRec></gDGen>");
        double neto = 0, itbms = 0;
        int sec = 0;
        for (JsonElement e : productos) {
            JsonObject l = e.getAsJsonObject(), p = product(s(l, "codigo"));
            double total = num(l, "total"), tax = num(l, "impuesto");
            neto += total;
            itbms += tax;
            x.append("<gItem>");
            x(x, "dSecItem", ++sec); x(x, "dDescProd", s(l, "descripcion") != null ? s(l, "descripcion") : s(p, "Description"));
            x(x, "dCodProd", s(p, "ItemLookupCode")); x(x, "dCantCodInt", plain(num(l, "cantidad"))); x(x, "dInfEmFE", s(l, "tipoEntrega"));
            x.append("<gPrecios>");
            x(x, "dPrUnit", fmt(num(l, "precioUnitario"))); x(x, "dPrUnitDesc", fmt(num(l, "descuento"))); x(x, "dPrItem", fmt(total));
            x(x, "dValTotItem", fmt(total + tax));
            x.append("</gPrecios><gITBMSItem>");
            x(x, "dTasaITBMS", tax > 0 ? "01" : "00"); x(x, "dValITBMS", fmt(tax));
            x.append("</gITBMSItem></gItem>");
        }
        double vtot = round(neto) + round(itbms);
        x.append("<gTot>");
        x(x, "dTotNeto", fmt(neto)); x(x, "dTotITBMS", fmt(itbms)); x(x, "dTotGravado", fmt(itbms)); x(x, "dVTot", fmt(vtot));
        x(x, "dTotRec", fmt(vtot)); x(x, "dVTotItems", fmt(vtot)); x(x, "dNroItems", sec); x(x, "iPzPag", num(f, "cuota") > 0 ? "2" : "1");
        x.append("<gFormaPago>");
        boolean pluxee = tipoTarjeta.contains("PLUXEE");
        x(x, "iFormaPago", pluxee ? "99" : tipoTarjeta.contains("TARJETA CREDITO RODELAG") ? "01"
                : tipoTarjeta.contains("VISA") || tipoTarjeta.contains("MASTERCARD") ? "03" : "02");
        x(x, "dFormaPagoDesc", pluxee ? "PLUXEE" : tipoTarjeta); x(x, "dVlrCuota", fmt(vtot));
        x.append("</gFormaPago></gTot><gNoFirm>");
        x(x, "dQRCode", "https://dgi-fep.mef.gob.pa/Consultas/FacturasPorQR?chFE=" + cufe + "&iAmb=2");
        return x.append("</gNoFirm></rFE>").toString();
    }

    // ---- commissions (3007)

    /** Per store, department and category: sales before tax, margin over cost and the department's rate, for a month of the rep's invoices. */
    JsonArray comissions(String empleado, String interval) {
        YearMonth ym = YearMonth.now().minusMonths(blank(interval) ? 0 : Integer.parseInt(interval));
        JsonObject u = find(users, "Empleado", empleado);
        Map<String, double[]> groups = new LinkedHashMap<>();
        for (JsonObject i : invoices) {
            if (!String.valueOf(empleado).equals(s(i, "empleado")) || !s(i, "fecha").startsWith(ym.toString())) continue;
            for (JsonElement e : i.getAsJsonArray("lines")) {
                JsonObject l = e.getAsJsonObject(), p = product(s(l, "ID"));
                double[] g = groups.computeIfAbsent(s(i, "sucursal") + "\n" + s(p, "Depto") + "\n" + s(p, "Category"), k -> new double[2]);
                g[0] += num(l, "total");
                g[1] += num(p, "Costo") * num(l, "cant");
            }
        }
        JsonArray out = new JsonArray();
        groups.forEach((k, g) -> {
            String[] key = k.split("\n");
            JsonElement rate = settings.getAsJsonObject("comisiones").get(key[1]);
            out.add(obj("Año", ym.getYear(), "Mes", ym.getMonthValue(), "Sucursal", key[0], "username", u == null ? null : s(u, "user"),
                    "Vendedor", u == null ? empleado : s(u, "Nombre"), "Depto", key[1], "Categ", key[2], "Venta", round(g[0]),
                    "Comision", round(g[0] * (rate == null ? 0 : rate.getAsDouble())), "Margen", g[0] == 0 ? 0 : (g[0] - g[1]) / g[0], "Tipo", "VENTA"));
        });
        return out;
    }

    // ---- Pluxee payment intents (3006)

    JsonObject pluxeeQR(JsonObject b) {
        double total = num(b, "total");
        if (total <= 0) return obj("responseStatus", 400, "message", "Monto inválido");
        String id = "PI-" + (intents.size() + 1), data = "pluxee://pay/" + id + "?amount=" + fmt(total);
        intents.add(obj("payIntentId", id, "total", round(total), "status", "P", "creado", now(), "actualizado", now()));
        JsonObject qr = obj("data", data, "code", id, "image", Base64.getEncoder().encodeToString(StubServer.qrPng(data)));
        JsonObject rd = new JsonObject();
        rd.add("QRCode", qr);
        rd.addProperty("payIntentId", id);
        return obj("responseStatus", 200, "message", "OK", "responseData", rd);
    }

    JsonObject pluxeeResult(String id) {
        JsonObject i = find(intents, "payIntentId", id);
        if (i == null) return obj("responseStatus", 404, "message", "Intento de pago no existe",
                "responseData", obj("error", 1, "message", "Intento de pago no existe", "payIntentId", id, "status", "D"));
        String st = s(i, "status");
        String msg = switch (st) {
            case "P" -> "Pendiente"; case "R" -> "Leída"; case "CR" -> "Solicitud de cancelación"; case "C" -> "Cancelada";
            case "AR" -> "Solicitud de aprobación"; case "A" -> "Aprobada"; default -> "Denegada";
        };
        return obj("responseStatus", 200, "message", "OK", "responseData", obj("error", 0, "message", msg, "payIntentId", id, "status", st));
    }

    JsonObject pluxeeCancel(String id) {
        JsonObject i = find(intents, "payIntentId", id);
        if (i != null && !final_(s(i, "status"))) setStatus(i, "C");
        return pluxeeResult(id);
    }

    /** Control endpoint: what the customer's wallet did with the intent (R read, AR/CR asked to approve/cancel, A approved, D denied). */
    JsonObject pluxeeStatus(String id, JsonObject b) {
        JsonObject i = find(intents, "payIntentId", id);
        if (i == null) throw new StubServer.Fail(404, "Intento de pago no existe");
        String status = s(b, "status");
        if (!List.of("R", "AR", "CR", "A", "D", "C").contains(status)) throw new StubServer.Fail(400, "status debe ser R, AR, CR, A, D o C");
        if (final_(s(i, "status"))) throw new StubServer.Fail(409, "El intento ya terminó: " + s(i, "status"));
        setStatus(i, status);
        return i;
    }

    JsonArray intents() {
        return array(intents);
    }

    // ---- helpers

    private static boolean final_(String status) {
        return List.of("A", "D", "C").contains(status);
    }

    private static void setStatus(JsonObject i, String status) {
        i.addProperty("status", status);
        i.addProperty("actualizado", now());
    }

    private static JsonObject invoiceError(String error) {
        return obj("data", obj("facturacion", obj("codigo", "400", "mensajes", obj("mensaje", "Error al crear la factura", "error", error), "respuesta", null)));
    }

    private JsonObject addJob(String documento, String store, String printer, String text) {
        JsonObject job = obj("jobId", printJobs.size() + 1, "documento", documento, "StoreName", store, "PrinterName", printer,
                "status", "EN COLA", "fecha", now(), "texto", text);
        printJobs.add(job);
        return job;
    }

    private JsonObject newQuote(JsonObject c, String ruc, String user, String sucursal, JsonArray lines, double sub, double tax, double total, String status) {
        JsonObject u = find(users, "user", user);
        if (u == null) u = find(users, "Empleado", user);
        int n = quotes.size() + 1;
        JsonObject q = obj("id", String.valueOf(n), "Cliente", c == null ? ruc : s(c, "Empresa"), "RUC", c == null ? ruc : s(c, "RUC"),
                "clienteID", c == null ? null : s(c, "id"), "WareHouse", sucursal, "Sucursal", sucursal, "SubTotal", round(sub), "Taxes", round(tax),
                "Total", round(total), "Agente", u == null ? user : s(u, "Nombre"), "Vendedor", u == null ? user : s(u, "user"),
                "Vendor", u == null ? user : s(u, "Empleado"), "Status", status, "Price_List", c == null ? REGULAR : s(c, "Price_List"),
                "CreatedDate", now(), "Date", now(), "Expira", LocalDateTime.now().plusDays(3).format(ISO),
                "Quota", 0, "SendQuote", "N");
        q.add("lines", lines);
        quotes.add(q);
        return q;
    }

    private static JsonObject line(String codigo, String id, String descrip, double cant, double precio, double total, String warehouse,
                                   String tipoEntrega, String comboid) {
        return obj("codigo", codigo, "ID", id, "descrip", descrip, "cant", plain(cant), "precio", fmt(precio), "total", fmt(total),
                "comment", "", "warehouse", warehouse, "tipoEntrega", tipoEntrega, "comboid", comboid);
    }

    /** Fills a quote line (QuoteClass keys) from the product table. */
    private void join(JsonObject l, JsonObject p, String sucursal, String host) {
        l.addProperty("nombre", s(p, "Nombre"));
        l.addProperty("codigo", s(p, "ItemLookupCode"));
        l.addProperty("ID", s(p, "id"));
        l.addProperty("taxable", s(p, "TaxID"));
        l.addProperty("itemType", s(p, "ItemType"));
        l.addProperty("category", s(p, "Category"));
        l.addProperty("marca", s(p, "Marca"));
        l.addProperty("dispo", plain(stock(p, sucursal)));
        l.addProperty("warehouse", sucursal);
        if (p.has("imagen")) l.addProperty("imgUrl", imageUrl(host, p));
    }

    private JsonObject quote(String id) {
        for (JsonObject q : quotes) if (String.valueOf(id).equals(s(q, "id")) || String.valueOf(id).equals(s(q, "cotizacionIDElconix"))) return q;
        return null;
    }

    private static String quoteId(JsonObject q) {
        return String.format("COT-%06d", Integer.parseInt(s(q, "id")));
    }

    private JsonObject store(String sucursal) {
        JsonObject st = find(stores, "Sucursal", sucursal);
        if (st == null) throw new StubServer.Fail(404, "Sucursal no encontrada");
        return st;
    }

    private List<String> warehouses() {
        List<String> out = new ArrayList<>();
        for (JsonObject st : stores) out.add(s(st, "Sucursal"));
        out.add(CEDI);
        return out;
    }

    /** Lines delivered from the CEDI take its stock; the others their store's. */
    private static String warehouse(String warehouse, String tipoEntrega) {
        return "ENTREGA EN CEDI".equals(tipoEntrega) ? CEDI : warehouse;
    }

    private static String lineWarehouse(JsonObject l, JsonObject f) {
        return warehouse(blank(s(l, "bodega")) ? s(f, "bodega") : s(l, "bodega"), s(l, "tipoEntrega"));
    }

    private JsonObject customer(String key) {
        for (JsonObject c : customers) if (s(c, "id").equalsIgnoreCase(key) || s(c, "RUC").equalsIgnoreCase(key)) return c;
        return null;
    }

    private JsonObject product(String key) {
        for (JsonObject p : products) if (s(p, "id").equalsIgnoreCase(key) || s(p, "ItemLookupCode").equalsIgnoreCase(key)) return p;
        return null;
    }

    private static boolean service(JsonObject p) {
        return "SERVICIO".equals(s(p, "ItemType"));
    }

    private static double stock(JsonObject p, String warehouse) {
        JsonElement e = p == null || warehouse == null ? null : p.getAsJsonObject("stock").get(warehouse.toUpperCase(Locale.ROOT));
        return e == null ? 0 : e.getAsDouble();
    }

    private static void addStock(JsonObject p, String warehouse, double delta) {
        String wh = warehouse.toUpperCase(Locale.ROOT);
        p.getAsJsonObject("stock").addProperty(wh, stock(p, wh) + delta);
        p.getAsJsonObject("actualizado").addProperty(wh, now());
    }

    private String updated(JsonObject p, String warehouse) {
        JsonElement e = p.getAsJsonObject("actualizado").get(warehouse);
        return e == null ? s(settings, "stockActualizado") : e.getAsString();
    }

    private static JsonObject prices(JsonObject p, String priceList) {
        JsonObject all = p.getAsJsonObject("precios");
        return all.has(String.valueOf(priceList)) ? all.getAsJsonObject(priceList) : all.getAsJsonObject(REGULAR);
    }

    /** The promo price when there is one, else the list price. */
    private static double price(JsonObject p, String priceList) {
        JsonObject pr = prices(p, priceList);
        return num(pr, "PricePromo") > 0 ? num(pr, "PricePromo") : num(pr, "Base_Price");
    }

    private static double itemPrice(JsonObject item, String priceList) {
        JsonObject pr = item.getAsJsonObject("precios");
        return pr.has(String.valueOf(priceList)) ? pr.get(priceList).getAsDouble() : pr.get(REGULAR).getAsDouble();
    }

    private static boolean contains(JsonObject combo, String itemLookupCode) {
        return comboItem(combo, itemLookupCode) != null;
    }

    private static JsonObject comboItem(JsonObject combo, String itemLookupCode) {
        for (JsonElement e : combo.getAsJsonArray("items"))
            if (s(e.getAsJsonObject(), "ItemLookupCode").equalsIgnoreCase(itemLookupCode)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject productOut(JsonObject p, String priceList, String warehouse) {
        JsonObject o = pick(p, "id", "Alias", "ItemLookupCode", "Description", "Nombre", "ItemType", "Category", "Marca", "TaxID");
        JsonObject pr = prices(p, priceList);
        for (String k : new String[]{"Base_Price", "PricePromo", "PriceOnPay"}) o.add(k, pr.get(k));
        o.addProperty("InStock", stock(p, warehouse));
        o.addProperty("WareHouse", warehouse);
        return o;
    }

    private static String imageUrl(String host, JsonObject p) {
        return "http://" + (host == null ? "127.0.0.1" : host.replaceAll(":\\d+$", "")) + ":" + StubServer.MIDDLEWARE + "/images/" + s(p, "imagen");
    }

    /** SQL LIKE '%text%' where the text's own % and _ are wildcards; case-insensitive. */
    private static boolean likeAny(JsonObject o, String text, String... keys) {
        StringBuilder re = new StringBuilder(".*");
        for (char ch : String.valueOf(text == null ? "" : text).toCharArray())
            re.append(ch == '%' ? ".*" : ch == '_' ? "." : Pattern.quote(String.valueOf(ch)));
        Pattern pattern = Pattern.compile(re.append(".*").toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL);
        for (String k : keys) if (s(o, k) != null && pattern.matcher(s(o, k)).matches()) return true;
        return false;
    }

    private static void x(StringBuilder sb, String tag, Object value) {
        String v = value == null ? "" : value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        sb.append('<').append(tag).append('>').append(v).append("</").append(tag).append('>');
    }

    static String now() {
        return LocalDateTime.now().format(ISO);
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A number as the app sends it: a JSON number, or text such as "1,234.50", "1.234,50" or "1234,5". */
    static double num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return 0;
        if (e.getAsJsonPrimitive().isNumber()) return e.getAsDouble();
        String t = e.getAsString().replaceAll("[^0-9,.\\-]", "");
        if (t.isEmpty()) return 0;
        int comma = t.lastIndexOf(','), dot = t.lastIndexOf('.');
        boolean decimalComma = comma > dot && (dot >= 0 || t.indexOf(',') == comma && t.length() - comma - 1 != 3);
        return Double.parseDouble(decimalComma ? t.replace(".", "").replace(',', '.') : t.replace(",", ""));
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String fmt(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String plain(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    static JsonObject ok() {
        return obj("success", true);
    }

    /** An object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, (String) v);
        }
        return o;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k).deepCopy());
        return o;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) if (s(o, key) != null && s(o, key).equalsIgnoreCase(String.valueOf(value))) return o;
        return null;
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }
}
