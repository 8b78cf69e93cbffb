<?xml version="1.0" encoding="UTF-8"?>
<!-- Turns the InstallTroubleshooter's InstructionResults into an HTML page: one section per instruction set. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8"/>
  <xsl:template match="/InstructionResults">
    <html>
      <head><title>Installation troubleshooter</title></head>
      <body>
        <h1>Installation troubleshooter</h1>
        <xsl:if test="not(InstructionSet)">
          <p>No problems were found.</p>
        </xsl:if>
        <xsl:for-each select="InstructionSet">
          <h2><xsl:value-of select="@Title"/></h2>
          <ol>
            <xsl:for-each select="Step">
              <li><xsl:value-of select="."/></li>
            </xsl:for-each>
          </ol>
        </xsl:for-each>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
