package model.cxa;

/**
 * Named as a type by the cxa homes; no code fills it yet.
 */
public class MultaItemData {
}
