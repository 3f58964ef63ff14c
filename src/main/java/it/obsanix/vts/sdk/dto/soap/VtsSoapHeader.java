/*
 * Holds the WS-Addressing To and Action values of a SOAP header. Both map to optional elements in
 * the addressing namespace, so either may be null.
 */
package it.obsanix.vts.sdk.dto.soap;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;

@NamespaceList({
  @Namespace(prefix="adr", reference="http://www.w3.org/2005/08/addressing")
})
public class VtsSoapHeader
{
  @Element(name = "To", required = false)
  @Namespace(prefix="adr", reference="http://www.w3.org/2005/08/addressing")
  private String to;
  
  @Element(name = "Action", required = false)
  @Namespace(prefix="adr", reference="http://www.w3.org/2005/08/addressing")
  private String action;
  
  // The no-argument constructor lets the XML framework create instances when reading a header.
  public VtsSoapHeader() {
  }
  
  public VtsSoapHeader(String to, String action) {
    setTo(to);
    setAction(action);
  }

  public String getAction()
  {
    return this.action;
  }

  public String getTo()
  {
    return this.to;
  }

  public void setAction(String action)
  {
    this.action = action;
  }

  public void setTo(String to)
  {
    this.to = to;
  }
}
