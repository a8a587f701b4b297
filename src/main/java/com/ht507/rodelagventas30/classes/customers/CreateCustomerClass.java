/*
 * Holds the data for a new customer and turns it into the text of a GraphQL mutation. Values
 * arrive through the constructor or the setters. buildCreateCustomerMutation then reads them back
 * through the getters of the customer it is handed and passes each string through escape. It wraps
 * them in a single clientes_crear call whose selection asks for codigo, mensaje and a respuesta
 * object. toString prints the same eighteen fields without escaping.
 */
package com.ht507.rodelagventas30.classes.customers;

public class CreateCustomerClass {

    private String tipo;
    private String correo;
    private String estado;
    private String telefono;
    private String vendedor;
    /**
     * Written into the mutation as a bare GraphQL boolean, true or false, not in quotes.
     */
    private boolean imponible;
    private String claseCliente;
    /**
     * This field and tipoContribuyente are the only ints; both go into the mutation as unquoted
     * numbers, for example tipoIdentificacion: 2.
     */
    private int tipoIdentificacion;
    private int tipoContribuyente;
    private String terminoDeCredito;
    private String empresa;
    private String nombre;
    private String apellido;
    private String pais;
    private String direccion;
    private String ciudad;
    private String estadoGeografico;
    private String ruc;



    // Constructor con parámetros
    public CreateCustomerClass(String tipo, String correo, String estado, String telefono,
                          String vendedor, boolean imponible, String claseCliente,
                          int tipoIdentificacion, int tipoContribuyente, String terminoDeCredito,
                          String empresa, String nombre, String apellido, String pais, String direccion,
                          String ciudad, String estadoGeografico, String ruc) {
        // Stores all eighteen arguments as given, with no validation; any String argument may be
        // null.
        this.tipo = tipo;
        this.correo = correo;
        this.estado = estado;
        this.telefono = telefono;
        this.vendedor = vendedor;
        this.imponible = imponible;
        this.claseCliente = claseCliente;
        this.tipoIdentificacion = tipoIdentificacion;
        this.tipoContribuyente = tipoContribuyente;
        this.terminoDeCredito = terminoDeCredito;
        this.empresa = empresa;
        this.nombre = nombre;
        this.apellido = apellido;
        this.pais = pais;
        this.direccion = direccion;
        this.ciudad = ciudad;
        this.estadoGeografico = estadoGeografico;
        this.ruc = ruc;
    }

    // Getters y Setters
    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getCorreo() {
        return correo;
    }

    public void setCorreo(String correo) {
        this.correo = correo;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getVendedor() {
        return vendedor;
    }

    public void setVendedor(String vendedor) {
        this.vendedor = vendedor;
    }

    public boolean isImponible() {
        return imponible;
    }

    public void setImponible(boolean imponible) {
        this.imponible = imponible;
    }

    public String getClaseCliente() {
        return claseCliente;
    }

    public void setClaseCliente(String claseCliente) {
        this.claseCliente = claseCliente;
    }

    public int getTipoIdentificacion() {
        return tipoIdentificacion;
    }

    public void setTipoIdentificacion(int tipoIdentificacion) {
        this.tipoIdentificacion = tipoIdentificacion;
    }

    public int getTipoContribuyente() {
        return tipoContribuyente;
    }

    public void setTipoContribuyente(int tipoContribuyente) {
        this.tipoContribuyente = tipoContribuyente;
    }

    public String getTerminoDeCredito() {
        return terminoDeCredito;
    }

    public void setTerminoDeCredito(String terminoDeCredito) {
        this.terminoDeCredito = terminoDeCredito;
    }

    public String getEmpresa() {
        return empresa;
    }

    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getApellido() {
        return apellido;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public String getPais() {
        return pais;
    }

    public void setPais(String pais) {
        this.pais = pais;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getCiudad() {
        return ciudad;
    }

    public void setCiudad(String ciudad) {
        this.ciudad = ciudad;
    }

    public String getEstadoGeografico() {
        return estadoGeografico;
    }

    public void setEstadoGeografico(String estadoGeografico) {
        this.estadoGeografico = estadoGeografico;
    }

    public String getRuc() {
        return ruc;
    }

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    @Override
    public String toString() {
        // String fields are shown in single quotes, raw and unescaped, while imponible and the two
        // ints appear bare. A null nombre prints as nombre='null'.
        return "CreateCustomerClass{" +
                "tipo='" + tipo + '\'' +
                ", correo='" + correo + '\'' +
                ", estado='" + estado + '\'' +
                ", telefono='" + telefono + '\'' +
                ", vendedor='" + vendedor + '\'' +
                ", imponible=" + imponible +
                ", claseCliente='" + claseCliente + '\'' +
                ", tipoIdentificacion=" + tipoIdentificacion +
                ", tipoContribuyente=" + tipoContribuyente +
                ", terminoDeCredito='" + terminoDeCredito + '\'' +
                ", empresa='" + empresa + '\'' +
                ", nombre='" + nombre + '\'' +
                ", apellido='" + apellido + '\'' +
                ", pais='" + pais + '\'' +
                ", direccion='" + direccion + '\'' +
                ", ciudad='" + ciudad + '\'' +
                ", estadoGeografico='" + estadoGeografico + '\'' +
                ", ruc='" + ruc + '\'' +
                '}';
    }

    // Escapa un valor para usarlo dentro de una cadena GraphQL; null se mantiene
    private static String escape(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes must be doubled first; otherwise the backslash added in front of a quote
        // would be doubled again. For example, a"b becomes a\"b, but in the reverse order it would
        // become a\\"b, which ends the GraphQL string early. Newline and carriage return become
        // the two-character sequences \n and \r, and all other characters pass through unchanged.
        return value.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Reads every value from the customer argument, not from this instance's own fields, so the
     * result depends only on the argument. It only builds the text; nothing here sends it.
     */
    public String buildCreateCustomerMutation(CreateCustomerClass customer) {
        StringBuilder mutationBuilder = new StringBuilder();

        // Each string value is escaped and placed between double quotes, in the fixed key order
        // shown, with ruc last and followed by no comma. For example, an empresa of Foo"Bar is
        // written as empresa: "Foo\"Bar".
        mutationBuilder.append("mutation { ")
                .append(" clientes_crear(clientes: [ ")
                .append(" { ")
                .append(" tipo: \"").append(escape(customer.getTipo())).append("\", ")
                .append(" correo: \"").append(escape(customer.getCorreo())).append("\", ")
                .append(" estado: \"").append(escape(customer.getEstado())).append("\", ")
                .append(" telefono: \"").append(escape(customer.getTelefono())).append("\", ")
                .append(" vendedor: \"").append(escape(customer.getVendedor())).append("\", ")
                .append(" imponible: ").append(customer.isImponible()).append(", ")
                .append(" claseCliente: \"").append(escape(customer.getClaseCliente())).append("\", ")
                .append(" tipoIdentificacion: ").append(customer.getTipoIdentificacion()).append(", ")
                .append(" tipoContribuyente: ").append(customer.getTipoContribuyente()).append(", ")
                .append(" terminoDeCredito: \"").append(escape(customer.getTerminoDeCredito())).append("\", ")
                .append(" empresa: \"").append(escape(customer.getEmpresa())).append("\", ")
                .append(" nombre: \"").append(escape(customer.getNombre())).append("\", ")
                .append(" apellido: \"").append(escape(customer.getApellido())).append("\", ")
                .append(" pais: \"").append(escape(customer.getPais())).append("\", ")
                .append(" direccion: \"").append(escape(customer.getDireccion())).append("\", ")
                .append(" ciudad: \"").append(escape(customer.getCiudad())).append("\", ")
                .append(" estadoGeografico: \"").append(escape(customer.getEstadoGeografico())).append("\", ")
                .append(" ruc: \"").append(escape(customer.getRuc())).append("\" ")
                .append(" } ")
                .append(" ] ")
                .append(") { ")
                .append(" codigo ")
                .append(" mensaje ")
                .append(" respuesta { ")
                .append(" codigo ")
                .append(" mensajeElconix ")
                .append(" clienteIDElconix ")
                .append(" token ")
                .append(" } ")
                .append(" } ")
                .append(" } ");

        // The result is one line of text, because escape turns every newline inside a value into
        // the two-character sequence \n.
        return mutationBuilder.toString();
    }
}
