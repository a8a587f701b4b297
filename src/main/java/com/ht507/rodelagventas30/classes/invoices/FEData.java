/*
 * Holds the parts of an electronic invoice document as plain public fields. FEData is the root.
 * Its fields lead to general data in gDGen, one item, totals, a signature and two protocol blocks.
 * No class here has methods or constructors, so every field starts null until code that builds or
 * maps the object fills it. Every leaf value is a String, including amounts, rates and counts, so
 * callers must parse numbers themselves and check each level for null before reading deeper.
 */
package com.ht507.rodelagventas30.classes.invoices;

import java.util.List;

public class FEData {
    public String dId;
    public String dVerForm;
    public GeneralData gDGen;
    /**
     * This is a single ItemData, not a list, so this shape can carry only one item per document.
     */
    public ItemData gItem;
    public TotalData gTot;
    public SignatureData Signature;
    /**
     * The same ProtFeData shape is reused at xContEv.xEvento.rProtFe, so code that reads protocol
     * results may need to check both paths.
     */
    public ProtFeData xProtFe;
    public ContEvData xContEv;

    public static class ContEvData {
        public String dVerForm;
        public EventData xEvento;

        public static class EventData {
            public ProtFeData rProtFe;
        }
    }


    public static class ProtFeData {
        public String dVerForm;
        public InfoProtData gInfProt;

        public static class InfoProtData {
            public String dId;
            public String iAmb;
            public String dFecProc;
            public String dDigVal;
            public String dCUFE;
            public String dProtAut;
            public String dVerApl;
            /**
             * Each gResProc pairs one dCodRes with its dMsgRes. The list is null until assigned
             * and may also be empty.
             */
            public List<gResProc> gResProcs;

            public static class gResProc {
                public String dCodRes;
                public String dMsgRes;
            }
        }
    }

    public static class SignatureData {
        public String SignatureValue;
        public KeyInfoData KeyInfo;

        public static class KeyInfoData {
            public String X509Certificate;
        }
    }


    /**
     * Amounts such as dTotNeto, dTotITBMS and dVTot are text. Nothing in this class ties them to
     * the item's gPrecios or to each other.
     */
    public static class TotalData {
        public String dTotNeto;
        public String dTotITBMS;
        public String dTotRec;
        public String dVTot;
        public String dVTotItems;
        public PaymentForm gFormaPago;
        public String dTotGravado;
        public String dNroItems;
        public String iPzPag;

        public static class PaymentForm {
            public String iFormaPago;
            public String dVlrCuota;
        }
    }

    public static class ItemData {
        public String dSecItem;
        public String dCantCodInt;
        public String dDescProd;
        public Prices gPrecios;
        public ITBMSItem gITBMSItem;
        public String dInfEmFE;

        public static class ITBMSItem {
            public String dTasaITBMS;
            public String dValITBMS;
        }

        public static class Prices {
            public String dPrUnit;
            public String dPrItem;
            public String dValTotItem;
            public String dPrUnitDesc;
        }
    }

    public static class AutXMLData {
        public String dTipoRuc;
        public String dRuc;
        public String dDV;
    }

    public static class ReceiverData {
        public String iTipoRec;
        public String dRuc;
        public String dDV;
        public String dNombRec;
        public String cPaisRec;
        public String dDirecRec;
        public String dCorElectRec;
        public String dTipoRuc;
    }

    public static class UbicacionData {
        public String dCodUbi;
        public String dCorreg;
        public String dDistr;
        public String dProv;
    }

    public static class EmisorData {
        public String dTipoRuc;
        public String dRuc;
        public String dDV;
        public String dSucEm;
        public String dCoordEm;
        public String dNombEm;
        public String dTfnEm;
        public String dDirecEm;
        public String dCorElectEmi;
        public UbicacionData gUbiEm;
    }

    /**
     * GeneralData is only reachable through FEData.gDGen. It nests the AutXMLData, ReceiverData
     * and EmisorData blocks, and EmisorData in turn nests UbicacionData. FEData itself does not
     * reference these directly.
     */
    public static class GeneralData {
        public String iDoc;
        public String dNroDF;
        public String dPtoFacDF;
        public String iNatOp;
        public String iProGen;
        public String iTipoOp;
        public String iDest;
        public String iFormCAFE;
        public String iEntCAFE;
        public String dEnvFE;
        public String iAmb;
        public String dFechaEm;
        public String iTpEmis;
        public String dSeg;
        public String dInfEmFE;
        public AutXMLData gAutXML;
        public ReceiverData gDatRec;
        public EmisorData gEmis;

    }



}
