// Stand-in for com.microsoft.clarity.ClarityConfig of the Microsoft Clarity SDK (session analytics; not
// served by any registry): holds the project id given to Clarity.initialize.
package com.microsoft.clarity;

public final class ClarityConfig {
    public final String projectId;

    public ClarityConfig(String projectId) {
        this.projectId = projectId;
    }
}
