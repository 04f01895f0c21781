/* Stand-in for FIAM ProgrammaticContextualTriggerFlowableModule: only the members the library-residue files call. */
package app.services;

public class ServiceModule {
}
