/*
 * Maps a server-list XML document, read with the Simple XML framework, to a header version and a
 * list of server entries. It also picks the first server whose systems match a subscription type
 * and a report type, optionally only among servers with a given ID.
 */
package it.obsanix.vts.sdk.dto.server.server_list;

import it.obsanix.vts.sdk.utils.StringUtils;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "vts:VTS_ServersList")
public class VtsServerListDTO {
  
  @Attribute(name = "Version")
  @Path(value = "vts:Header")
  private int version;
  
  @ElementList(name = "ServersList", inline = false, entry = "vts:VtsServer")
  private ArrayList<VtsServerDTO> servers;
  
  /**
   * Runs the same search with no ID restriction, because a null id passes the blank check.
   */
  public VtsServerDTO getServerForTypes(int subscriptionType, int reportType) {
    return this.getServerForTypes(subscriptionType, reportType, null);
  }
  
  public VtsServerDTO getServerForTypes(int subscriptionType, int reportType, String id) {
    if (this.servers == null) {
      return null;
    }
    
    for (VtsServerDTO server : servers) {
      // A blank id lets every server through; otherwise only servers whose ID equals it are
      // tested, in list order.
      if (!StringUtils.isBlank(id) && !id.equals(server.getID())) {
        continue;
      }
      
      if (server.getSystemForTypes(subscriptionType, reportType) != null) {
        return server;
      }
    }
    
    return null;
  }
  
  public ArrayList<VtsServerDTO> getServers() {
    // The empty list given for a missing element is a new instance, so adding to it does not
    // change this object.
    return this.servers == null ? new ArrayList<>() : this.servers;
  }
  
  public int getVersion() {
    return version;
  }
}
