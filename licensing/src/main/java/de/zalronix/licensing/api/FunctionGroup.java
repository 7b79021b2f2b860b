/*
 * Names the licensable function groups as string constants and offers getAllGroups, which collects
 * some of them into a new list. The string values, not the Java field names, are what any list or
 * comparison sees, and for several constants the two differ.
 */
package de.zalronix.licensing.api;

import java.util.ArrayList;
import java.util.List;

public class FunctionGroup
{
    /**
     * ICAT and ICATEXTENSION, like EXTAG and EXTAGEXTENSION, are separate strings; nothing in this
     * class ties an extension to its base group.
     */
    public final static String ICAT = "ICAT";
    public final static String ICATEXTENSION = "ICATEXTENSION";

    public final static String MCAT = "MCAT";

    public final static String EXTAG = "EXTAG";
    public final static String EXTAGEXTENSION = "EXTAGEXTENSION";

    public final static String FUZZY = "FUZZY";

    public final static String VCAT = "VCAT";

    public final static String IFORM = "IFORM";

    public final static String VOCR = "VOCR";

    public final static String VAGENT = "VAGENT";

    public final static String ITAG = "ITAG";

    public final static String IDIG = "IDIG";

    public final static String IKEN = "IKEN";

    public final static String OCR = "OCR";

    public final static String DESIGNER = "DESIGNER";

    public final static String CUSTOMCODE = "CUSTOMCODE";

    public final static String ICLUSTER = "ICLUSTER";

    /**
     * DATAMINER and NORMALIZER are declared but not added by getAllGroups.
     */
    public final static String DATAMINER = "DATAMINER";

    public final static String NORMALIZER = "NORMALIZER";

    public final static String TABLE_EXTRACTION = "TABLE_EXTRACTION";

    public final static String EXTENDED_DATA_STORAGE = "EXTENDED_DATA_STORAGE";

    public final static String EXTERNAL_CONNECTIVITY = "EXTERNAL_CONNECTIVITY";

    public final static String QA_PROCESS = "QA_PROCESS";

    /**
     * The value is MEDIATRIX, without the _CORE suffix of the field name; the other MEDIATRIX_
     * constants use their full field name as value.
     */
    public final static String MEDIATRIX_CORE = "MEDIATRIX";
    public final static String MEDIATRIX_EXTENDED_ESCALATION = "MEDIATRIX_EXTENDED_ESCALATION";
    public final static String MEDIATRIX_PROVIDER = "MEDIATRIX_PROVIDER";
    public final static String MEDIATRIX_CHANNEL_EMAIL = "MEDIATRIX_CHANNEL_EMAIL";
    public final static String MEDIATRIX_CHANNEL_DOKUMENT = "MEDIATRIX_CHANNEL_DOKUMENT";
    public final static String MEDIATRIX_CHANNEL_SOCIAL = "MEDIATRIX_CHANNEL_SOCIAL";
    public final static String MEDIATRIX_CHANNEL_FAX = "MEDIATRIX_CHANNEL_FAX";
    public final static String MEDIATRIX_CHANNEL_TELEPHONE = "MEDIATRIX_CHANNEL_TELEPHONE";
    public final static String MEDIATRIX_REPORTING = "MEDIATRIX_REPORTING";
    public final static String MEDIATRIX_EXTENDED_REPORTING = "MEDIATRIX_EXTENDED_REPORTING";
    public final static String MEDIATRIX_INDIVUAL_REPORTING = "MEDIATRIX_INDIVUAL_REPORTING";
    public final static String MEDIATRIX_SCHEDULED_REPORTING = "MEDIATRIX_SCHEDULED_REPORTING";

    public final static String MEDIATRIX_APPOINTMENT = "MEDIATRIX_APPOINTMENT";
    public final static String MEDIATRIX_ACTION_CODES = "MEDIATRIX_ACTION_CODES";
    public final static String MEDIATRIX_ARCHIVE = "MEDIATRIX_ARCHIVE";
    public final static String MEDIATRIX_CONTEX = "MEDIATRIX_CONTEX";
    public final static String MEDIATRIX_CONTEX_SEARCH = "MEDIATRIX_CONTEX_SEARCH";
    public final static String MEDIATRIX_CONTEX_PROCESSES = "MEDIATRIX_CONTEX_PROCESSES";
    public final static String MEDIATRIX_VIEW_FILTER = "MEDIATRIX_VIEW_FILTER";
    public final static String MEDIATRIX_ROUTING_MODEL = "MEDIATRIX_ROUTING_MODEL";
    public final static String MEDIATRIX_WEBSELFSERVICE = "MEDIATRIX_WEBSELFSERVICE";

    /**
     * Declared as Object rather than String, so it cannot be passed to List<String>.add or a
     * String parameter without a cast, and getAllGroups does not include it.
     */
    public final static Object MEDIATRIX_BUSINESSRULE_CERTIFICATOR = "MEDIATRIX_BUSINESSRULE_CERTIFICATOR";
    public final static String MEDIATRIX_BUSINESSRULES = "MEDIATRIX_BUSINESSRULES";

    public final static String WEBSELFSERVICE_ENGINE = "WEBSELFSERVICE_ENGINE";

    public final static String BESTSCOUT = "BESTSCOUT";

    /**
     * The WS_ values are the field names upper-cased with underscores removed, e.g. WS_SendFile is
     * WSSENDFILE; none of these are added by getAllGroups.
     */
    public final static String WS_SendFile = "WSSENDFILE";
    public final static String WS_WebCam = "WSWEBCAM";
    public final static String WS_WebsiteRadar = "WSWEBSITERADAR";
    public final static String WS_Cobrowsing = "WSCOBROWSING";
    public final static String WS_Cobrowsing_Telemarker = "WSCOBROWSINGTELEMARKER";
    public final static String WS_Cobrowsing_Formsharing = "WSCOBROWSINGFORMSHARING";
    public final static String WS_DesktopSharing = "WSDESKTOPSHARING";
    public final static String WS_Presentation = "WSPRESENTATION";
    public final static String WS_CTI = "WSCTI";


    /**
     * Builds a fresh ArrayList on every call, so callers may sort or modify the result without
     * affecting later calls. The order of the result follows the add calls below.
     */
    public static List<String> getAllGroups()
    {
        List<String> list = new ArrayList<String>();
        list.add(ICAT);
        list.add(ICATEXTENSION);
        list.add(MCAT);
        list.add(EXTAG);
        list.add(EXTAGEXTENSION);
        list.add(FUZZY);
        list.add(VCAT);
        list.add(IFORM);
        list.add(VOCR);
        list.add(VAGENT);
        list.add(ITAG);
        list.add(IDIG);
        list.add(IKEN);

        list.add(QA_PROCESS);

        list.add(OCR);
        list.add(DESIGNER);
        list.add(CUSTOMCODE);
        list.add(ICLUSTER);
        list.add(TABLE_EXTRACTION);
        list.add(EXTENDED_DATA_STORAGE);
        list.add(EXTERNAL_CONNECTIVITY);
        list.add(QA_PROCESS);

        // Every String-typed MEDIATRIX_ group is added in this block, from MEDIATRIX_CORE through
        // MEDIATRIX_BUSINESSRULES.
        list.add(MEDIATRIX_CORE);
        list.add(MEDIATRIX_EXTENDED_ESCALATION);
        list.add(MEDIATRIX_PROVIDER);
        list.add(MEDIATRIX_CHANNEL_EMAIL);
        list.add(MEDIATRIX_CHANNEL_DOKUMENT);
        list.add(MEDIATRIX_CHANNEL_SOCIAL);
        list.add(MEDIATRIX_CHANNEL_FAX);
        list.add(MEDIATRIX_CHANNEL_TELEPHONE);
        list.add(MEDIATRIX_REPORTING);
        list.add(MEDIATRIX_EXTENDED_REPORTING);
        list.add(MEDIATRIX_INDIVUAL_REPORTING);
        list.add(MEDIATRIX_SCHEDULED_REPORTING);
        list.add(MEDIATRIX_APPOINTMENT);
        list.add(MEDIATRIX_ACTION_CODES);
        list.add(MEDIATRIX_ARCHIVE);
        list.add(MEDIATRIX_CONTEX);
        list.add(MEDIATRIX_CONTEX_SEARCH);
        list.add(MEDIATRIX_CONTEX_PROCESSES);
        list.add(MEDIATRIX_VIEW_FILTER);
        list.add(MEDIATRIX_ROUTING_MODEL);
        list.add(MEDIATRIX_WEBSELFSERVICE);
        list.add(MEDIATRIX_BUSINESSRULES);

        // WEBSELFSERVICE_ENGINE is included here although the WS_ strings declared alongside it
        // are not.
        list.add(WEBSELFSERVICE_ENGINE);

        list.add(BESTSCOUT);

        // Declaring a new group constant does not put it in this list; each one must be appended
        // explicitly to appear in the result.
        return list;
    }
}
