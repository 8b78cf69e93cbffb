package com.peltetix.server.connectors.exchange;

import com.peltetix.model.generated.XC_CONNECTOR_ERROR;

public class ConnectorError extends XC_CONNECTOR_ERROR {

    /**
     * Fixed catalogue of connector error kinds, each pairing a numeric type code with display
     * text.
     */
    public static class ConnectorErrorType {

        private Long typeCode = null;
        String description = null;

        /**
         * Constructor.
         * @param inTypeCode	ConnectorError existing type code.
         * @param inDescription	Description of error.
         */
        protected ConnectorErrorType(Long inTypeCode, String inDescription) {
            typeCode = inTypeCode;
            description = inDescription;
        }

        /**
         * Retrieves ConnectorError type code.
         * @return ConnectorError type code.
         */
        public Long getTypeCode() {
            return typeCode;
        }

        /**
         * Retrieves the ConnectorError description.
         * @return ConnectorError description.
         */
        public String getDescription() {
            return description;
        }

    }

    /**
     * Code 1 marks failures pushing changes to the server; code 2 marks failures pulling from it.
     */
    public static ConnectorErrorType synchToServer = new ConnectorErrorType(new Long(1),
            "Failed Synching to Server");
    public static ConnectorErrorType synchFromServer = new ConnectorErrorType(new Long(2),
            "Failed Synching from Server");
}
