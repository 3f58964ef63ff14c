/*
 * Sends the VTS server's SOAP functions over HTTP and reads their answers. Every public function
 * builds a payload, often through function, and passes it to call. call checks the closed flag,
 * wraps the payload with envelope, posts it with the configuration's timeouts and headers, and
 * hands the bytes to body. callForList then cuts the named elements out of that body and parses
 * each into its class. Failures become unchecked VtsExceptions: CONNECTION_CLOSED,
 * CONNECTION_ERROR for I/O, SERVER_ERROR for a fault or an error without a body, and
 * INVALID_RESPONSE for answers that cannot be parsed.
 */
package it.obsanix.vts.sdk.core;

import it.obsanix.vts.sdk.VtsSdkConfiguration;
import it.obsanix.vts.sdk.domain.VtsDevice;
import it.obsanix.vts.sdk.domain.filters.VtsFilter;
import it.obsanix.vts.sdk.dto.domain.VtsVTokenInfoDTO;
import it.obsanix.vts.sdk.dto.server.operators.VtsOperatorListDTO;
import it.obsanix.vts.sdk.dto.server.server_info.VtsServerInfoDTO;
import it.obsanix.vts.sdk.dto.soap.VtsSoapHeader;
import it.obsanix.vts.sdk.dto.soap.functions.VtsSoapFunctionPayload;
import it.obsanix.vts.sdk.dto.soap.functions.requests.GenericPayloadInput;
import it.obsanix.vts.sdk.dto.soap.functions.requests.GetDeviceInput;
import it.obsanix.vts.sdk.dto.soap.functions.requests.GetOperatorsInput;
import it.obsanix.vts.sdk.dto.utils.VtsUserDataDTO;
import it.obsanix.vts.sdk.errors.VtsError;
import it.obsanix.vts.sdk.errors.VtsException;
import it.obsanix.vts.sdk.serialization.AutoparsableSoapObject;
import it.obsanix.vts.sdk.serialization.XmlSerializer;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A connection to the SDK's SOAP server (the URL of its system in the server list). Each function
 * call posts one SOAP 1.2 envelope: a WS-Addressing header (To, Action = function name) and the
 * function's vts:VTS_RequestFunction payload; the answer's elements are read back through their
 * Simple XML classes. A SOAP fault or an HTTP error fails the call with a VtsException.
 */
public class VtsConnection {

    /**
     * Namespace of SOAP 1.2, used both to build the envelope and to find Body and Fault in
     * answers.
     */
    public static final String SOAP_NS = "http://www.w3.org/2003/05/soap-envelope";
    public static final String ADDRESSING_NS = "http://www.w3.org/2005/08/addressing";
    public static final String VTS_NS = "http://www.vts-vendor.example/vts/";

    public final VtsSdk sdk;
    public final String url;
    /**
     * Set only by closeConnection and never reset, so a closed connection must be replaced by a
     * new one.
     */
    private boolean closed;

    public VtsConnection(VtsSdk sdk, String url) {
        this.sdk = sdk;
        this.url = url;
    }

    /** Languages of texts and error messages for this connection; null keeps the server's. */
    public void configure(String userLangType, String errorMessageLangType) {
        // function drops null languages, so the call then sends no attribute for them.
        call(function("vts_FuncConfigure", "", "UserLangType", userLangType, "ErrorMessageLangType", errorMessageLangType));
    }

    public VtsServerInfoDTO fetchServerInfo(boolean skipDeviceStatistics, boolean skipSdkParameters, boolean includeUserData) {
        List<VtsServerInfoDTO> info = callForList(function("vts_FuncGetServerInfo", "",
                "SkipDeviceStatistics", skipDeviceStatistics, "SkipSdkParameters", skipSdkParameters,
                "IncludeUserData", includeUserData), "ServerInfo", VtsServerInfoDTO.class);
        // An answer with no ServerInfo element gives an empty DTO, never null.
        return info.isEmpty() ? new VtsServerInfoDTO() : info.get(0);
    }

    /** @param operatorID an operator, or 0 for all */
    public VtsOperatorListDTO getOperatorList(int operatorID) {
        VtsOperatorListDTO list = new VtsOperatorListDTO();
        // Any operatorID of 0 or below uses the input without an ID, asking for all operators.
        list.operators.addAll(callForList(operatorID > 0 ? new GetOperatorsInput(operatorID) : new GetOperatorsInput(),
                "Operator", VtsOperatorListDTO.Operator.class));
        return list;
    }

    public List<VtsDevice> getDevices(VtsFilter... filters) {
        return callForList(new GetDeviceInput(filters), "Device", VtsDevice.class);
    }

    /** The VTokens of this device. */
    public List<VtsVTokenInfoDTO> getVTokens() {
        // The device UID comes from VtsSdk, which makes and stores one on first use.
        return callForList(function("vts_FuncGetVTokens", "", "DeviceUID", sdk.getDeviceUID()), "VToken", VtsVTokenInfoDTO.class);
    }

    public void setUserData(VtsUserDataDTO userData) {
        call(function("vts_FuncSetUserData", XmlSerializer.serialize(userData), "DeviceUID", sdk.getDeviceUID()));
    }

    public void setUserPhoto(byte[] photo) {
        // The photo goes into an attribute as single-line Base64, whose characters need no XML
        // escaping.
        call(function("vts_FuncSetUserPhoto", "", "DeviceUID", sdk.getDeviceUID(),
                "Photo", Base64.encodeToString(photo, Base64.NO_WRAP)));
    }

    public void closeConnection() {
        closed = true;
    }

    /**
     * A function without its own input class: attributes of vts:Parameters from name/value pairs
     * (null values left out) and the given XML inside it.
     */
    public static GenericPayloadInput function(String functionName, String content, Object... attributes) {
        // Example: function("vts_FuncConfigure", "", "UserLangType", "it", "ErrorMessageLangType",
        // null) gives a vts:Parameters element with only UserLangType="it" and no content.
        // Attribute names and content are inserted as given; only the values are escaped.
        StringBuilder xml = new StringBuilder("<vts:VTS_RequestFunction xmlns:vts=\"").append(VTS_NS)
                .append("\"><vts:Header Version=\"1\"/><vts:Body><vts:Parameters");
        // Pairs are read two by two; with an odd count, the last name has no value and the i + 1
        // check skips it.
        for (int i = 0; i + 1 < attributes.length; i += 2) {
            if (attributes[i + 1] != null) {
                xml.append(' ').append(attributes[i]).append("=\"").append(escape(String.valueOf(attributes[i + 1]))).append('"');
            }
        }
        xml.append('>').append(content).append("</vts:Parameters></vts:Body></vts:VTS_RequestFunction>");
        return new GenericPayloadInput(functionName, xml.toString());
    }

    /** The SOAP envelope of a call. */
    public String envelope(VtsSoapFunctionPayload payload) {
        // the header's To and Action go straight into soap:Header, which declares their namespace
        String header = XmlSerializer.serialize(new VtsSoapHeader(url, payload.getFunctionName()));
        // Keeps the text between the first '>' and the last '<'. This drops the serialized root's
        // own start and end tags when the output begins with that start tag.
        header = header.substring(header.indexOf('>') + 1, header.lastIndexOf('<'));
        return "<soap:Envelope xmlns:soap=\"" + SOAP_NS + "\"><soap:Header xmlns:adr=\"" + ADDRESSING_NS + "\">"
                + header + "</soap:Header><soap:Body>" + payload.getSerializedForm() + "</soap:Body></soap:Envelope>";
    }

    /** Posts the call; @return the answer's soap:Body */
    public Element call(VtsSoapFunctionPayload payload) {
        // The flag is read only here, so closing does not stop a call that is already past this
        // check.
        if (closed) {
            throw new VtsException(VtsError.CONNECTION_CLOSED, payload.getFunctionName());
        }
        VtsLog.i("Calling " + payload.getFunctionName() + " (" + payload.getStringifiedParameters() + ")");
        VtsSdkConfiguration configuration = sdk.getSdkConfiguration();
        byte[] answer;
        try {
            // The address passes through ServerRedirectInterceptor.redirect before connecting,
            // while envelope still writes the unredirected url into the To header.
            HttpURLConnection http = (HttpURLConnection) new URL(it.lanrotor.core.network.ServerRedirectInterceptor.redirect(url)).openConnection();
            http.setConnectTimeout(configuration.getConnectTimeout());
            http.setReadTimeout(configuration.getReadTimeout());
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            // The SOAP 1.2 media type carries the function name as its action parameter, alongside
            // the Action header.
            http.setRequestProperty("Content-Type", "application/soap+xml; charset=utf-8; action=\"" + payload.getFunctionName() + "\"");
            http.setRequestProperty("X-Vts-Application", sdk.applicationId);
            if (configuration.getApplicationKeyID() != null) {
                http.setRequestProperty("X-Vts-Application-Key", configuration.getApplicationKeyID());
            }
            if (configuration.getUserLangType() != null) {
                http.setRequestProperty("Accept-Language", configuration.getUserLangType());
            }
            try (OutputStream out = http.getOutputStream()) {
                out.write(envelope(payload).getBytes(StandardCharsets.UTF_8));
            }
            // a SOAP fault comes with HTTP 500 and is read from the error stream
            InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream();
            // getErrorStream can return null when the error carries no body.
            if (in == null) {
                // VtsException is unchecked and not an IOException, so it passes the catch below
                // unchanged.
                throw new VtsException(VtsError.SERVER_ERROR, "HTTP " + http.getResponseCode());
            }
            try {
                answer = readAll(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new VtsException(VtsError.CONNECTION_ERROR, e);
        }
        // Parsing runs outside the try, so a malformed answer becomes INVALID_RESPONSE rather than
        // CONNECTION_ERROR.
        return body(answer);
    }

    /** @return the answer's elements with this local name, read as the given class */
    public <T> List<T> callForList(VtsSoapFunctionPayload payload, String elementName, Class<T> type) {
        Element body = call(payload);
        List<T> result = new ArrayList<>();
        // The "*" namespace matches the local name in any namespace and at any depth under the
        // body, in document order.
        NodeList nodes = body.getElementsByTagNameNS("*", elementName);
        try {
            for (int i = 0; i < nodes.getLength(); i++) {
                StringWriter xml = new StringWriter();
                // A fresh Transformer serves each element. Each element is written out alone,
                // without an XML declaration, and parsed from that text.
                javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
                transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
                transformer.transform(new DOMSource(nodes.item(i)), new StreamResult(xml));
                result.add(AutoparsableSoapObject.parse(type, xml.toString()));
            }
        } catch (Exception e) {
            // One bad element fails the whole list; no partial result is returned.
            throw new VtsException(VtsError.INVALID_RESPONSE, e);
        }
        return result;
    }

    private static Element body(byte[] answer) {
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Needed by getElementsByTagNameNS: without namespace awareness, the Body and Fault
            // lookups find nothing.
            factory.setNamespaceAware(true);
            document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(answer));
        } catch (Exception e) {
            throw new VtsException(VtsError.INVALID_RESPONSE, e);
        }
        NodeList bodies = document.getElementsByTagNameNS(SOAP_NS, "Body");
        if (bodies.getLength() == 0) {
            throw new VtsException(VtsError.INVALID_RESPONSE, "no soap:Body");
        }
        Element body = (Element) bodies.item(0);
        NodeList faults = body.getElementsByTagNameNS(SOAP_NS, "Fault");
        if (faults.getLength() > 0) {
            // The message is the fault's whole text content, with the texts of its code and reason
            // children run together and trimmed.
            throw new VtsException(VtsError.SERVER_ERROR, faults.item(0).getTextContent().trim());
        }
        return body;
    }

    /**
     * Reads to the end of the stream in 4096-byte chunks; the caller closes the stream.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String escape(String value) {
        // The ampersand is replaced first so the entities added after it are not escaped again;
        // for example a"b&c becomes a&quot;b&amp;c.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
