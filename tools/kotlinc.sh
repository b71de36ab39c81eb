#!/usr/bin/env bash
# kotlinc 2.2.10 from the jars Maven already fetched (for quick compiles outside Maven, e.g. tools/try-compile.sh)
set -euo pipefail
M=${M2_REPO:-$HOME/.m2/repository}
K=$M/org/jetbrains/kotlin
v=2.2.10
cp=$K/kotlin-compiler-embeddable/$v/kotlin-compiler-embeddable-$v.jar:$K/kotlin-stdlib/$v/kotlin-stdlib-$v.jar:$K/kotlin-script-runtime/$v/kotlin-script-runtime-$v.jar:$K/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$K/kotlin-daemon-embeddable/$v/kotlin-daemon-embeddable-$v.jar:$M/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar:$M/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$M/org/jetbrains/annotations/13.0/annotations-13.0.jar
exec java ${KOTLINC_XMX:--Xmx3g} -Xss8m -cp "$cp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -Xplugin=$K/kotlin-compose-compiler-plugin-embeddable/$v/kotlin-compose-compiler-plugin-embeddable-$v.jar \
  -Xplugin=$K/kotlin-serialization-compiler-plugin-embeddable/$v/kotlin-serialization-compiler-plugin-embeddable-$v.jar \
  -Xnullability-annotations=@android.annotation:warn -jvm-target 17 -module-name viewer_base_release -nowarn -no-stdlib -no-reflect "$@"
