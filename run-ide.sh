#!/bin/sh
# Starts the Eclipse IDE workbench with the plug-in, the stand-ins of stubs/ and the example, with
# the bundle set that Tycho resolved for the UI tests (run `./mvnw verify` first). Arguments go to
# the application: -targetName NAME, -noLazyLoad, -nonIntrusive.
set -e
cd "$(dirname "$0")"
T=com.st.stm32cube.common.projectcreation.ui.tests/target/work/configuration/config.ini
W=${IDE_WORK:-target/ide}
mkdir -p "$W/configuration"
# same bundles less the test fragment and the surefire harness
sed -e '/^osgi.dev=/d' -e '/^osgi.install.area=/d' -e 's#,[^,]*projectcreation.ui.tests[^,]*##' -e 's#reference\\:file\\:[^,]*tycho.surefire[^,]*,##g' "$T" > "$W/configuration/config.ini"
LAUNCHER=$(grep -o '/[^,]*/org.eclipse.equinox.launcher-[^,/]*\.jar' "$T")
exec "${JAVA_HOME:+$JAVA_HOME/bin/}java" -jar "$LAUNCHER" -install "$W" -configuration "$W/configuration" \
  -data "$W/workspace" -clean -application org.eclipse.ui.ide.workbench "$@"
